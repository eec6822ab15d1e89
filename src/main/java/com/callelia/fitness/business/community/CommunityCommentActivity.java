/*
 * Shows the comments of one note discussion, identified by the forumid extra, and lets the user
 * post, reply to, like and delete comments. init reads the launch extras and starts a
 * ListPageHelper refresh, and the helper was given this activity as its data-load listener; each
 * page of CommentVO results becomes CommunityCommentModel_ rows that report actions back through
 * notifyModelsChanged. RxBus events carry replies, removals and reply-list updates between the
 * rows and this screen. The fields receiveId, receiveName and currentCommentid hold the current
 * reply target: comment() sets them, while sendComplete() and the Delete-key handler clear them,
 * and sendComment() reads them to choose between a top-level post and a reply. Posting is gated by
 * a login check, a 24-hour duplicate check kept in the "feed_comment" preferences and a
 * sensitive-word filter.
 */
package com.callelia.fitness.business.community;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.JsonObject;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.community.models.CommunityCommentModel_;
import com.callelia.fitness.business.community.remote.CommunityService;
import com.callelia.fitness.business.feed.vo.CommentVO;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.utils.sensitivewordfilter.SensitivewordFilter;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.popupwindow.CommonMorePopWindow;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

public class CommunityCommentActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener, AdapterNotifyListener {

    @Inject
    CommunityService communityService;
    /**
     * 评论发送内容
     */
    private String sendContent;
    /**
     * Single adapter used both by the list helper and by every in-place edit below (insert,
     * remove, redraw); the RxBus update handlers read all rows back from it.
     */
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    private ListPageHelper mListPageHelper;
    /**
     * Row last acted on through notifyModelsChanged; deleteComment only proceeds when the event's
     * comment id matches this row's item, and it is cleared after a successful delete.
     */
    private CommunityCommentModel_ clickedModel;
    /**
     * RxBus tag that replyPlanComment listens on to make the carried CommentVO the reply target.
     */
    public static final String TAG_EVENT_COMMUNITY_ADD_COMMENT = "TAG_EVENT_COMMUNITY_ADD_COMMENT";
    /**
     * Paging cursor sent with each page request together with pageId; within this class both are
     * changed only when loadData runs as a refresh.
     */
    private long pageTime = 0;
    private String pageId = "";
    /**
     * 笔记子讨论ID
     */
    private String forumid;
    /**
     * 是否显示键盘
     */
    private String showkeyboard;
    /**
     * 笔记子讨论评论条数
     */
    private String comm;
    /**
     * Also copied into a posted reply's commentid, so updateAddCommentComment can find the parent
     * row.
     */
    private String currentCommentid;  //当前评论的评论的ID
    /**
     * 评论接收者ID
     */
    private String receiveId;
    /**
     * 评论接收者姓名
     */
    private String receiveName;
    private SensitivewordFilter filter;
    @BindView(R.id.community_comment_refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.community_comment_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.comment_send_layout)
    RelativeLayout comment_send_layout;
    @BindView(R.id.comment_send_btn)
    TextView commentSendBtn;
    @BindView(R.id.comment_edit)
    EditText commentEdit;

    /**
     * Values are stored under the same keys init reads back; showkeyboard "0" opens the keyboard
     * on arrival, and comm becomes the count shown in the title.
     */
    public static void launchActivity(Context context, String forumid, String showkeyboard, String comm) {
        Bundle bundle = new Bundle();
        bundle.putString("forumid", forumid);
        bundle.putString("showkeyboard", showkeyboard);
        bundle.putString("comm", comm);
        Utils.jumpUI(context, CommunityCommentActivity.class, bundle);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("评论");
        mTitleBar.setBottomEditTextControl();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Injection runs before any load because loadData needs communityService, and RxBus
        // registration here pairs with the unregister in onDestroy so the @RxBusReact handlers
        // below receive events.
        super.init(savedInstanceState);
        getActivityComponent().inject(this);
        RxBus.getDefault().register(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            forumid = extras.getString("forumid");
            showkeyboard = extras.getString("showkeyboard");
            comm = extras.getString("comm");
            // Only the exact string "0" schedules the keyboard to open; any other value leaves it
            // closed.
            if(showkeyboard.equals("0"))
            {
                Utils.TimerShowKeyboard(comment_send_layout);
            }
            // For example, comm "12" gives the title "12条评论", replacing the title set in
            // setTitleBar.
            mTitleBar.setTitleMainText(comm+"条评论");
            mListPageHelper = new ListPageHelper(mSwipeRefreshLayout, mRecyclerView, adapter, this);
            mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_().text("加载失败，请下拉刷新重试哦~").image(R.mipmap.common_img_blankxiajia));
            // The helper counts pages from 0, and that index is passed to each request in
            // loadData.
            mListPageHelper.setFirstPage(0);
            // Starts the first load; the list is only set up when launch extras are present.
            mListPageHelper.onRefresh();
        }
        initEditSend();
    }

    @Override
    public void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void loadData(final boolean isRefresh) {
        // A refresh resets the cursor to an empty id and the current time, so the server returns
        // the newest comments from this moment.
        if (isRefresh) {
            pageId = "";
            pageTime = DateUtils.getCurrentLong();
        }
        mRxManager.add(communityService.getCommentsByNoteId(forumid, pageId, pageTime, mListPageHelper.getPageIndex()).subscribe(new ResponseSubscriber<List<CommentVO>>() {
            @Override
            protected void responseOnNext(List<CommentVO> commentVOs) {
                // Successful pages are turned into rows and handed to the helper; on error the
                // message is toasted and the helper's refresh state is set to loaded.
                mListPageHelper.ensureList(buildCommentModel(commentVOs, isRefresh));
            }

            @Override
            protected void responseOnError(int errorCode, String errorMessage) {
                ToastUtil.show(errorMessage);
                mListPageHelper.setSwipeRefreshLoadedState();
            }
        }));
    }

    /**
     * 构建Model
     *
     * @param commentVOs
     * @return
     */
    private List<EpoxyModel<?>> buildCommentModel(List<CommentVO> commentVOs, boolean isRefresh) {

        List<EpoxyModel<?>> models = new ArrayList<>();

        // A null or empty response yields an empty list of rows.
        if (commentVOs != null && commentVOs.size() > 0) {
            for (CommentVO vo : commentVOs) {
                CommunityCommentModel_ model = new CommunityCommentModel_();
                // Loaded rows use praiseType 0, while rows added locally after posting use 2; the
                // row's value is later sent as the type in like and delete requests.
                model.context(this).item(vo).praiseType(0).listener(this);
                models.add(model);
            }
        }
        return models;
    }

    private void initEditSend() {
        commentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                commentSendBtn.setEnabled(!StringUtils.isEmpty(s.toString()));
            }
        });

        // Returning true consumes the key so the normal one-character deletion is skipped; every
        // other path returns false and lets the EditText handle the key.
        commentEdit.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                int startSelection = commentEdit.getSelectionStart();

                if (!StringUtils.isEmpty(receiveName)) {   //判断是否有@信息
                    // The mention is "@" plus receiveName plus a full-width colon; for receiveName
                    // "abc" it is "@abc：", five characters long.
                    String atTarget = "@" + receiveName + "：";
                    int at_Keyword_position = commentEdit.getText().toString().indexOf(atTarget, 0);
                    if (at_Keyword_position == -1) {
                        return false;
                    }

                    // A cursor at 0, before the mention, or past its end falls through to normal
                    // deletion. Example: a mention at position 2 with length 5 covers cursor
                    // positions 2 to 7, so a cursor at 7, just after the colon, removes it.
                    if (startSelection == 0 || startSelection < at_Keyword_position || startSelection > at_Keyword_position + atTarget.length()) {
                        return false;
                    } else {  //光标在@的内容中间
                        if (commentEdit.length() != 0) {   //当前输入框有内容
                            String currentContent = commentEdit.getText().toString();
                            String contentPre = currentContent.substring(0, at_Keyword_position);
                            String comtnetPro = currentContent.substring(at_Keyword_position + atTarget.length());
                            // Rebuilds the text without the mention and puts the cursor where it
                            // began; for example "hi@abc：yo" becomes "hiyo" with the cursor at 2.
                            commentEdit.setText(String.format("%s%s", contentPre, comtnetPro));
                            commentEdit.setSelection(at_Keyword_position);
                            // With the target cleared, the next send goes to the note as a
                            // top-level comment.
                            receiveName = "";
                            receiveId = "";
                            return true;
                        }
                    }

                } else {
                    return false;
                }

            }

            return false;
        });

    }

    @OnClick(R.id.comment_send_btn)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.comment_send_btn:    // 发送评论按钮
                sendComment();
                break;
            default:
                break;
        }
    }

    /**
     * 回复评论
     */
    @RxBusReact(clazz = CommentVO.class, tag = CommunityCommentActivity.TAG_EVENT_COMMUNITY_ADD_COMMENT)
    public void replyPlanComment(CommentVO commentVO, String tag) {
        // Runs when a row posts TAG_EVENT_COMMUNITY_ADD_COMMENT; focus is taken first so the
        // keyboard opened by comment() types into the box.
        commentEdit.setFocusable(true);
        commentEdit.requestFocus();
        comment(commentVO);

    }

    /**
     * 设置回复对象
     *
     * @param commentVO
     */
    private void comment(CommentVO commentVO) {
        // A null comment leaves the current reply target unchanged.
        if (commentVO == null) {
            return;
        }
        receiveId = commentVO.getSenderid(); //获取评论的发送者ID
        currentCommentid = commentVO.getId(); //获取当前评论的ID
        // Selecting one's own comment clears the target and hint instead, so the next send is a
        // top-level comment.
        if (!receiveId.equals(applicationEx.getServerId())) { //被回复的评论不是自己的
            Utils.showInput(this);
            if (!StringUtils.isEmpty(receiveName) && receiveName.equals(commentVO.getSendernickname())) {
                //如果回复的是上次的人,不变化@信息
                return;
            }

            //记录被回复者昵称
            receiveName = commentVO.getSendernickname();
            // Only the hint shows the mention, with the nickname trimmed of surrounding spaces.
            String atTarget = String.format("@%s：", receiveName.trim());
            commentEdit.setHint(atTarget);
        } else {
            //重置数据
            commentEdit.setHint("");
            currentCommentid = "";
            receiveName = "";
            receiveId = "";
        }
    }

    @RxBusReact(clazz = CommentVO.class, tag = "EVENT_REMOVECOMMENT")
    public void removeComment(CommentVO commentVO, String tag) {
        deleteComment(commentVO);
    }

    @Override
    public void notifyModelsChanged(int position, EpoxyModel<?> epoxyModel) {
        if (epoxyModel instanceof CommunityCommentModel_) {
            switch (position) {
                case 1:
                    clickedModel = (CommunityCommentModel_) epoxyModel;
                    praise(clickedModel, clickedModel.praiseType());
                    break;
                case 2:
                    clickedModel = (CommunityCommentModel_) epoxyModel;
                    if (!StringUtils.isEmpty(clickedModel.item().getId())) {
                        CommonMorePopWindow.getFeedCommentCommonMorePopWindow(this, this.mTitleBar, clickedModel.item());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 点赞
     */
    private void praise(CommunityCommentModel_ model, int commentType) {
        //刷新界面
        adapter.notifyModelChanged(model);
        // The row is redrawn before the request is sent, so success needs no further work; failure
        // only shows the error message.
        mRxManager.add(communityService.praiseComment(model.item().getId(), model.item().getForumid(), commentType).subscribe(new ResponseSubscriber<JsonObject>() {
            @Override
            protected void responseOnNext(JsonObject jsonObject) {

            }

            @Override
            protected void responseOnError(int errorCode, String errorMessage) {
                ToastUtil.show(errorMessage);
            }
        }));

    }

    /**
     * 删除评论
     *
     * @param commentVO
     */
    private void deleteComment(CommentVO commentVO) {
        // Requires clickedModel, set by a row action, and an event comment whose id equals that
        // row's comment id; otherwise the event is ignored.
        if (clickedModel == null || commentVO == null) {
            return;
        }
        CommentVO vo = clickedModel.item();
        if (!commentVO.getId().equals(vo.getId())) {
            return;
        }
        showProgressDialog();
        // The request sends the row's own praiseType, so loaded rows and locally added rows send
        // different type values.
        mRxManager.add(communityService.deleteComment(vo.getId(), forumid, clickedModel.praiseType()).subscribe(new ResponseSubscriber<JsonObject>() {
            @Override
            protected void responseOnNext(JsonObject jsonObject) {
                dismissProgressDialog();
                adapter.removeModel(clickedModel);
                clickedModel = null;
                ToastUtil.show("删除成功");
                // This activity also receives the post through updateRemoveCommentComment, which
                // adjusts the parent row's reply list and count.
                RxBus.getDefault().post(commentVO, "TAG_EVENT_REPLY_REMOVE_UPDATE_COMMENT");
            }

            @Override
            protected void responseOnError(int errorCode, String errorMessage) {
                dismissProgressDialog();
                ToastUtil.show(errorMessage);
            }
        }));
    }

    /**
     * 更新评论的评论列表（删除评论）
     *
     * @param commentVO
     * @param TAG_EVENT_REPLY_REMOVE_UPDATE_COMMENT
     */
    @RxBusReact(clazz = CommentVO.class, tag = "TAG_EVENT_REPLY_REMOVE_UPDATE_COMMENT")
    public void updateRemoveCommentComment(CommentVO commentVO, String TAG_EVENT_REPLY_REMOVE_UPDATE_COMMENT) {
        // Finds the row whose comment id equals the removed comment's commentid, removes the event
        // object from that row's reply list with List.remove, and lowers its count without going
        // below zero; a count of 0 stays 0. Only the first matching row changes, then the whole
        // list is redrawn.
        List<EpoxyModel<?>> models = adapter.getAlltModel();

        for (int i = 0; i < models.size(); i++) {
            EpoxyModel<?> items = models.get(i);
            if (items instanceof CommunityCommentModel_) {

                CommentVO target = ((CommunityCommentModel_) items).item();

                if (target.getId().equals(commentVO.getCommentid())) {
                    List<CommentVO> comments = target.getCommentList();
                    if (comments != null && comments.size() > 0) {
                        comments.remove(commentVO);
                    }
                    int comm = target.getComm() - 1;
                    if (comm >= 0)
                        target.setComm(comm);
                    break;
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 更新评论的评论列表（添加评论）
     *
     * @param commentVO
     * @param TAG_EVENT_REPLY_ADD_UPDATE_COMMENT
     */
    @RxBusReact(clazz = CommentVO.class, tag = "TAG_EVENT_REPLY_ADD_UPDATE_COMMENT")
    public void updateAddCommentComment(CommentVO commentVO, String TAG_EVENT_REPLY_ADD_UPDATE_COMMENT) {

        // The new reply goes first in the parent row's reply list, or becomes the only entry of a
        // new list when the row had none, and the row's count rises by one. Nothing is redrawn
        // when the adapter holds no rows.
        if (commentVO == null) {
            return;
        }
        List<EpoxyModel<?>> models = adapter.getAlltModel();
        if (models.size() > 0) {
            for (int i = 0; i < models.size(); i++) {
                EpoxyModel<?> items = models.get(i);
                if (items instanceof CommunityCommentModel_) {

                    CommentVO target = ((CommunityCommentModel_) items).item();

                    if (target.getId().equals(commentVO.getCommentid())) {
                        List<CommentVO> comments = target.getCommentList();
                        if (comments != null) {
                            comments.add(0, commentVO);
                        } else {
                            comments = new ArrayList<>();
                            comments.add(commentVO);
                            target.setCommentList(comments);
                        }
                        target.setComm(target.getComm() + 1);
                        break;
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 发送评论
     */
    private void sendComment() {
        //是否登陆
        if (!Utils.isLogin(CommunityCommentActivity.this)) {
            return;
        }
        // Text is trimmed before the empty check, and the duplicate and sensitive-word checks see
        // it with all spaces removed, so "a b" and "ab" count as the same comment. Each failed
        // check shows a toast and leaves the text in the box.
        sendContent = commentEdit.getText().toString().trim();
        if (StringUtils.isEmpty(sendContent)) {
            ToastUtil.show("请填写评论内容");
            return;
        }
        if (isRepeat(sendContent.replaceAll(" ", ""))) {
            ToastUtil.show(getResources().getString(R.string.repeat_comment_tip));
            return;
        }
        if (isContaintSensitiveWord(sendContent.replaceAll(" ", ""))) {
            ToastUtil.show(getResources().getString(R.string.sensitive_words_tip));
            return;
        }
        Utils.hideInput(CommunityCommentActivity.this);
        showProgressDialog();
        //发表评论
        if (StringUtils.isEmpty(receiveId) || StringUtils.isEmpty(receiveName)) {
            // A reply needs both receiveId and receiveName; if either is empty the text is posted
            // to the note, passing whatever receiveId currently holds.
            addCommentToNote(receiveId, forumid, sendContent, 0);
        } else {
            addCommentToComment(receiveId, forumid, currentCommentid, sendContent, 0); //新增评论的评论
        }
    }

    /**
     * 新增评论到笔记
     *  @param receiveId
     * @param targetId
     * @param content
     * @param flag
     */
    private void addCommentToNote(String receiveId, String targetId, String content, int flag) {
        // On success the user's own data and the server's id are used to build a local CommentVO,
        // which is inserted as the first row with praiseType 2, so it appears without reloading
        // the list.
        mRxManager.add(communityService.postFeedComment(receiveId, content, targetId, flag).subscribe(new ResponseSubscriber<JsonObject>() {
            @Override
            protected void responseOnNext(JsonObject data) {
                dismissProgressDialog();
                // The box is read here, before sendComplete empties it; text is recorded for
                // isRepeat only when longer than nine characters without spaces, so "hello world"
                // (10) is recorded and "hi there" (7) is not.
                String str = commentEdit.getText().toString().trim().replaceAll(" ", "");
                if (!StringUtils.isEmpty(str) && str.length() > 9) {  //发布成功后存储当前时间
                    SPUtils sp = SPUtils.getInstance("feed_comment");
                    sp.put("lastTime", DateUtils.getCurrentLong());
                    sp.put("content", str.replaceAll(" ", ""));
                }

                UserModel user = applicationEx.getCurrentUser();
                CommentVO commentVO = new CommentVO();
                commentVO.setContent(sendContent);
                commentVO.setSenderpic(user.getAvatarUrl());
                commentVO.setSendernickname(user.getNickName());
                commentVO.setCreatetime(DateUtils.getCurrentTime());
                try {
                    // A missing or non-string noteitemid throws and leaves the id empty, and
                    // notifyModelsChanged opens no popup for a row without an id.
                    commentVO.setId(data.get("noteitemid").getAsString());
                } catch (Exception e) {
                    commentVO.setId("");
                }
                commentVO.setForumid(forumid);
                commentVO.setSenderid(user.getServerId());
                commentVO.setReceiveid(receiveId);
                // receiveName is read before sendComplete clears it a few lines below.
                commentVO.setReceivename(receiveName);
                commentVO.setFlag(0);
                commentVO.setTarentoType(user.getTarentoType());
                sendComplete();
                CommunityCommentModel_ model_1 = new CommunityCommentModel_();
                model_1.context(CommunityCommentActivity.this).item(commentVO).praiseType(2).listener(CommunityCommentActivity.this);
                adapter.insertModelBefore(model_1, adapter.getModel(0));
            }

            @Override
            protected void responseOnError(int errorCode, String errorMessage) {
                dismissProgressDialog();
                ToastUtil.show(errorMessage);
            }
        }));

    }

    /**
     * 发评论的评论
     *
     * @param receiveId
     * @param targetId         笔记子讨论ID
     * @param currentCommentid 当前评论ID
     * @param content
     * @param flag
     */
    private void addCommentToComment(String receiveId, String targetId, String currentCommentid, String content, int flag) {
        // Follows the same recording and local-object steps as addCommentToNote, but sets the
        // parent comment id and posts the result as TAG_EVENT_REPLY_ADD_UPDATE_COMMENT, which
        // updateAddCommentComment handles to place it under its parent row.
        mRxManager.add(communityService.postCommentComment(receiveId, targetId, currentCommentid, content, flag)
                .subscribe(new ResponseSubscriber<JsonObject>() {
                    @Override
                    protected void responseOnNext(JsonObject data) {
                        dismissProgressDialog();
                        String str = commentEdit.getText().toString().trim().replaceAll(" ", "");
                        if (!StringUtils.isEmpty(str) && str.length() > 9) {
                            //只有字符个数达到10个以上才做记录
                            SPUtils sp = SPUtils.getInstance("feed_comment");
                            sp.put("lastTime", DateUtils.getCurrentLong());
                            sp.put("content", str.replaceAll(" ", ""));
                        }

                        UserModel user = applicationEx.getCurrentUser();

                        CommentVO commentVO = new CommentVO();
                        commentVO.setContent(sendContent);
                        commentVO.setSenderpic(user.getAvatarUrl());
                        commentVO.setSendernickname(user.getNickName());
                        commentVO.setCreatetime(DateUtils.getCurrentTime());

                        //评论成功后，获取返回评论的id
                        try {
                            commentVO.setId(data.get("noteitemid").getAsString());
                        } catch (Exception e) {
                            commentVO.setId("");
                        }

                        commentVO.setForumid(forumid);
                        // This parent id is what updateAddCommentComment matches against each
                        // row's comment id.
                        commentVO.setCommentid(CommunityCommentActivity.this.currentCommentid);
                        commentVO.setSenderid(user.getServerId());
                        commentVO.setReceiveid(receiveId);
                        commentVO.setReceivename(receiveName);
                        commentVO.setFlag(0);
                        commentVO.setTarentoType(user.getTarentoType());
                        // Runs after the fields above are copied, since it clears receiveName and
                        // receiveId.
                        sendComplete();
                        RxBus.getDefault().post(commentVO, "TAG_EVENT_REPLY_ADD_UPDATE_COMMENT");
                    }

                    @Override
                    protected void responseOnError(int errorCode, String errorMessage) {
                        dismissProgressDialog();
                        ToastUtil.show(errorMessage);
                    }
                }));

    }

    /**
     * 发送完成，重置
     **/
    private void sendComplete() {
        // Clears the box, hint, receiver name and id, so the next send defaults to a top-level
        // comment; currentCommentid is left as it is.
        if (commentEdit != null) {
            Utils.hideInput(CommunityCommentActivity.this);
            commentEdit.setText("");
            commentEdit.setHint("");
            receiveName = "";
            receiveId = "";
        }
    }

    /**
     * 判断24小时内是否有重复的评论
     */
    private boolean isRepeat(String str) {
        // Compares with the last recorded text and time, in hours; with nothing recorded the time
        // defaults to now, giving an offset of 0. Example: the same text last posted 23.5 hours
        // ago returns true, 25 hours ago returns false. Math.abs makes a recorded time in the
        // future count the same way.
        SPUtils sp = SPUtils.getInstance("feed_comment");
        long currentTime = DateUtils.getCurrentLong();
        long lastTime = sp.getLong("lastTime", DateUtils.getCurrentLong());
        String lastString = sp.getString("content", "");
        double offset = (currentTime - lastTime) / 3600000.0;
        boolean b = Math.abs(offset) <= 24;
        if (b) {  //当前时间与上次记录的时间相差不到24小时
            if (str.equals(lastString)) {   //且评论的内容是重复的
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 判断是否包含敏感字符串
     */
    private boolean isContaintSensitiveWord(String str) {
        // The filter is built on first use and reused for every later send.
        if (filter == null) {
            filter = new SensitivewordFilter(this);
        }
        return filter.isContaintSensitiveWord(str, SensitivewordFilter.minMatchTYpe);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_comment;
    }
}
