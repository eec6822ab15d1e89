/*
 * Shows one feed post in a fragment and lets the user comment on it, or reply to a comment, from a
 * bottom input bar. init reads the launch extras. With a parcelled note it builds the fragment at
 * once; otherwise it loads the post by forumid and either shows the fragment or opens its H5 link
 * in a web view and finishes. The activity and the fragment talk through the ClassConcrete
 * observer, using EventBean type 1 for taps in the list and type 2 for post-level changes and
 * sharing, and through RxBus tags. receiveid and receivename decide whether a send goes to the
 * post or is a reply to currentCommentid.
 */
package com.callelia.fitness.business.feed;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.JsonObject;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.business.community.remote.CommunityService;
import com.callelia.fitness.business.feed.fragment.FeedDetailFragment;
import com.callelia.fitness.business.feed.vo.CommentVO;
import com.callelia.fitness.business.m7exercise.vo.ShareInfoDto;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.qingplus.utils.sensitivewordfilter.SensitivewordFilter;
import com.callelia.fitness.qingplus.widget.dialog.ShareAwardDialog;
import com.callelia.fitness.qingplus.widget.tooltipview.ToolTipUtils;
import com.callelia.fitness.qingplus.widget.tooltipview.Tooltip;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.ClassObserver;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.webview.WebViewActivity;

import javax.inject.Inject;

import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Registers with ClassConcrete and RxBus in init and drops both registrations in onDestroy; the
 * static launch helpers below build the extras that init reads.
 */
public class FeedDetailActivity extends BaseActivity implements ClassObserver {

    /**
     * RxBus tag whose NoteVO payload replaces mNoteVO in refreshFeed.
     */
    public static final String TAG_EVENT_REFRESHFEED = "REFRESHFEED";
    /**
     * RxBus tag whose Integer payload is a drawable id for the title bar's right icon; see
     * refreshShareIcon.
     */
    public static final String RXBUS_ENEMT_TAG_REFRESH_SHARE_ICON = "RXBUS_ENEMT_TAG_REFRESH_SHARE_ICON";

    /**
     * Default for the floor extra when it is absent.
     */
    public static int UNKNOWN = -1;
    @BindView(R.id.hasDeleteTextView)
    TextView hasDeleteTextView;
    @BindView(R.id.has_delete_view)
    LinearLayout hasDeleteView;
    @BindView(R.id.comment_send_layout)
    RelativeLayout comment_send_layout;

    /**
     * Comment input and send button; the button is enabled only while the input holds text (see
     * setListener).
     */
    EditText commentEdit;
    TextView commentSendBtn;

    @Inject
    CommunityService communityService;
    @Inject
    MineService mineService;

    /**
     * Comment item id passed by the message center; it seeds currentCommentid.
     */
    private String noteItemId;
    /**
     * Post id: used to load the post, as the target of every send, and to match delete events.
     */
    private String forumid;
    /**
     * Reply receiver; when this or receivename is empty or null, a send goes to the post itself.
     */
    private String receiveid;
    private String receivename;
    /**
     * Comment a reply attaches to; starts as noteItemId and is replaced by showReplyInput.
     */
    private String currentCommentid;
    /**
     * Trimmed text of the last send, reused to build the local CommentVO once the server answers.
     */
    private String sendContent;

    private FeedDetailFragment mFeedDetailFragment;

    private Tooltip.TooltipView mShareToolTip;

    /**
     * Read from the extras with UNKNOWN as default and not read anywhere else here.
     */
    private int floor;
    /**
     * When set, backing out also launches the main screen.
     */
    private boolean isBackToMain;

    private SensitivewordFilter filter;

    /**
     * 0 for a regular feed post, 1 for an article-style post; selects the title and the
     * deleted-post message.
     */
    private int type;

    /**
     * Note used for sharing; set from the launch extras or by refreshFeed, and filled with share
     * data by getShareUrlHandler.
     */
    private NoteVO mNoteVO;

    /**
     * The title bar starts invisible. init shows it only once a fragment is in place, so the share
     * icon cannot be tapped before then.
     */
    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("动态详情");
        mTitleBar.setRightTextDrawable(R.mipmap.common_ic_sharegif);
        mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareFeed();
            }
        });
        mTitleBar.setVisibility(View.INVISIBLE);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_detail;
    }

    /**
     * Launches the main screen first when isBackToMain is set. If the video player was full
     * screen, the press only leaves full screen and the activity stays open.
     */
    @Override
    public void onBackPressedSupport() {

        if (isBackToMain) {
            MainActivity.launchActivity(this);

        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        finish();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Injection must run before the branches below, because both pass communityService or
        // mineService on.
        getActivityComponent().inject(this);
        ClassConcrete.getInstance().addObserver(this);
        Bundle extra = getIntent().getExtras();

        RxBus.getDefault().register(this);
        if (extra != null) {
            forumid = extra.getString("forumid");
            noteItemId = extra.getString("noteItemId");
            // Replies default to the message-center comment until the user taps another comment.
            currentCommentid = noteItemId;

            /**
             * from NoteVo
             */
            if (extra.containsKey("noteDto")) {

                // Launched with the note already at hand: no network load, and the input bar is
                // shown right away.
                mTitleBar.setVisibility(View.VISIBLE);
                comment_send_layout.setVisibility(View.VISIBLE);
                mNoteVO = (NoteVO) extra.getParcelable("noteDto");
                mFeedDetailFragment = FeedDetailFragment.newInstance(forumid, mNoteVO, noteItemId, mineService);
                replaceFragment(mFeedDetailFragment, 0, false);
            } else {
                /**
                 * from msg center
                 */
                receiveid = extra.getString("senderUserId");
                receivename = extra.getString("senderNickname");

                // A sender from the message center puts "@" plus the nickname in the hint, and
                // sendComment will then reply instead of commenting on the post.
                if (!StringUtils.isEmpty(receivename)) {
                    commentEdit.setHint("@" + receivename);
                }
                // Loads the post by forumid. A non-empty H5 link sends the user to a web view and
                // closes this screen; otherwise the fragment is built with the loaded note.
                mRxManager.add(communityService.getNoteAndCommentById(forumid).subscribe(new ResponseSubscriber<NoteVO>() {
                    @Override
                    protected void responseOnNext(NoteVO data) {
                        if (StringUtils.isEmpty(data.getH5Url())) {
                            mFeedDetailFragment = FeedDetailFragment.newInstance(forumid, data, noteItemId, mineService);
                            replaceFragment(mFeedDetailFragment, 0, false);
                            mTitleBar.setVisibility(View.VISIBLE);

                        } else {
                            WebViewActivity.launchActivity(FeedDetailActivity.this, data.getH5Url());
                            finish();
                        }


                    }

                    @Override
                    protected void responseOnError(int code, String message) {
                        LogUtils.i("code", code);
                        // On failure the fragment is still built, with a null note, so the screen
                        // and title bar appear anyway.
                        mFeedDetailFragment = FeedDetailFragment.newInstance(forumid, null, noteItemId, mineService);
                        replaceFragment(mFeedDetailFragment, 0, false);
                        mTitleBar.setVisibility(View.VISIBLE);


                    }
                }));

            }

            // Read only when extras exist; without extras type stays 0 and the default title is
            // kept.
            isBackToMain = extra.getBoolean("isBackToMain");

            floor = extra.getInt("floor", UNKNOWN);

            type = extra.getInt("type", 0);

            /**
             * 是否弹出软键盘
             */
            if (extra.containsKey("showKeyboard") && extra.getBoolean("showKeyboard")) {
                Utils.showInput(this, commentEdit);
            } else {
                Utils.hideInput(this, commentEdit);
            }

        }
        // Any type other than 0 and 1 keeps the title set in setTitleBar.
        if (type == 0) {
            mTitleBar.setTitleMainText("动态详情");
        } else if (type == 1) {
            mTitleBar.setTitleMainText("干货详情");
        }

        setListener();

    }

    /**
     * Toggles the send button after every text change. Text made only of spaces still enables it,
     * but sendComment trims it and rejects it as empty.
     */
    private void setListener() {
        commentEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String editText = commentEdit.getText().toString();
                if (StringUtils.isEmpty(editText)) {
                    commentSendBtn.setEnabled(false);
                } else {
                    commentSendBtn.setEnabled(true);
                }
            }
        });


    }

    /**
     * Bound by ButterKnife to the send button.
     */
    @OnClick({R.id.comment_send_btn})
    public void onClick(View v) {
        if (v.getId() == R.id.comment_send_btn) {
            sendComment();
        }
    }

    /**
     * Runs only while the guide flag for this screen is on. If the title bar's text view at index
     * 5 is gone, any existing tooltip is removed and nothing is shown. The tooltip is created
     * once; tapping it turns the guide off for good. Every later call removes it and shows it
     * again.
     */
    private void showShareToolTip() {
        if (ToolTipUtils.isShowToolTipGuide("TIP_GUIDE_TYPE_SHARE_FEED_DETAIL")) {
            TextView textView = mTitleBar.getTextView(5);
            if (textView.getVisibility() == View.GONE) {
                if (mShareToolTip != null) {
                    mShareToolTip.remove();
                }
                return;
            }
            if (mShareToolTip == null) {
                mShareToolTip = ToolTipUtils.showToolTipGuide(this, textView, Tooltip.Gravity.BOTTOM,
                        "分享就送优惠券", (View v) -> {
                            ToolTipUtils.notShowToolTipGuide("TIP_GUIDE_TYPE_SHARE_FEED_DETAIL");
                            mShareToolTip.remove();
                        });
            }
            mShareToolTip.remove();
            mShareToolTip.show();
        }
    }

    /**
     * 24小时内重复评论判断
     */
    private boolean isRepeat(String newContent) {
        // Only the last remembered comment and its time are kept, in the "feed_comment"
        // preferences.
        SPUtils preferences = SPUtils.getInstance("feed_comment");
        long currentTime = DateUtils.getCurrentLong();
        // With no stored time the current time is used, so the gap is zero and only the content
        // comparison decides.
        long lastTime = preferences.getLong("lastTime", DateUtils.getCurrentLong());
        String lastContent = preferences.getString("content", "");

        // Milliseconds to hours: a gap of 36,000,000 ms gives 10.0 hours, which is within 24, so
        // identical text counts as a repeat; 90,000,000 ms gives 25.0 and is allowed. abs makes a
        // stored time ahead of the clock count by its distance too.
        double pass = Math.abs((currentTime - lastTime) / 1000.0 / 60 / 60);
        return  pass <= 24 && newContent.equals(lastContent);
    }

    /**
     * 检测敏感词汇
     */
    private boolean isContaintSensitiveWord(String txt) {
        // Built lazily on the first check and kept for the rest of the activity.
        if (filter == null) {
            filter = new SensitivewordFilter(this);
        }

        return this.filter.isContaintSensitiveWord(txt, SensitivewordFilter.minMatchTYpe);
    }

    /**
     * 发送评论
     */
    private void sendComment() {
        // Returns without feedback when Utils.isLogin reports false, or when the fragment or its
        // note is not ready.
        if (!Utils.isLogin(this)) return;
        if (mFeedDetailFragment == null) return;
        if (mFeedDetailFragment.getmNoteVO() == null) return;
        sendContent = commentEdit.getText().toString().trim();
        if (StringUtils.isEmpty(sendContent)) {
            ToastUtil.show("请填写评论内容");
        } else if (isRepeat(sendContent.replaceAll(" ", ""))) {
            ToastUtil.show(getResources().getString(R.string.repeat_comment_tip));
        } else if (isContaintSensitiveWord(sendContent.replaceAll(" ", ""))) {
            ToastUtil.show(getResources().getString(R.string.sensitive_words_tip));
        } else {
            Utils.hideInput(this);
            showProgressDialog();
            // A reply needs both the receiver id and the nickname; if either is empty, the text
            // goes to the post with receiveid as it stands.
            if (StringUtils.isEmpty(receiveid) || StringUtils.isEmpty(receivename)) {
                addCommentToNote(receiveid, forumid, sendContent, 0);
            } else {
                addCommentToComment(receiveid, forumid, currentCommentid, sendContent, 0);
            }
        }
    }

    /**
     * sendComment always passes 0 for isVoice. On success it records the text for the repeat
     * check, builds a CommentVO from the current user and the returned "noteitemid", clears the
     * input and adds the comment to the fragment's list.
     */
    private void addCommentToNote(String receiverId, String forumId, final String content, int isVoice) {

        mRxManager.add(communityService.postFeedComment(receiverId, content, forumId, isVoice).subscribe(new ResponseSubscriber<JsonObject>() {
            @Override
            protected void responseOnNext(JsonObject data) {
                dismissProgressDialog();
                // The input is read before sendComplete clears it; calling sendComplete first
                // would leave nothing to record. Only texts longer than 9 characters after
                // removing spaces are remembered, so a 4-letter comment can be sent again at once.
                String temp = commentEdit.getText().toString().trim().replaceAll(" ", "");
                if (!StringUtils.isEmpty(temp) && temp.length() > 9) {
                    SPUtils preferences = SPUtils.getInstance("feed_comment");
                    preferences.put("lastTime", DateUtils.getCurrentLong());
                    preferences.put("content", temp.replaceAll(" ", ""));
                }
                UserModel user = applicationEx.getCurrentUser();
                CommentVO vo = new CommentVO();
                vo.setContent(sendContent);
                vo.setSenderpic(user.getAvatarUrl());
                vo.setSendernickname(user.getNickName());
                vo.setCreatetime(DateUtils.getCurrentTime());
                // A missing or non-string "noteitemid" leaves the id empty instead of failing the
                // whole callback.
                try {
                    vo.setId(data.get("noteitemid").getAsString());
                } catch (Exception e) {
                    vo.setId("");
                }
                vo.setSenderid(user.getServerId());
                // receiveid and receivename are copied here, before sendComplete empties them.
                vo.setReceiveid(receiveid);
                vo.setReceivename(receivename);
                vo.setFlag(0);
                vo.setTarentoType(user.getTarentoType());
                sendComplete();
                mFeedDetailFragment.addComment(vo);


            }

            @Override
            protected void responseOnError(int code, String message) {
                dismissProgressDialog();
                ToastUtil.show(message);
            }
        }));

    }

    /**
     * Same flow as addCommentToNote, but the CommentVO carries currentCommentid and is broadcast
     * on RxBus under "TAG_EVENT_REPLY_ADD_UPDATE_COMMENT" instead of being added to the fragment
     * directly.
     */
    private void addCommentToComment(String receiverId, String forumId, String commentId, final String content, int isVoice) {

        mRxManager.add(communityService.postCommentComment(receiverId, forumId, commentId, content, isVoice).subscribe(new ResponseSubscriber<JsonObject>() {
            @Override
            protected void responseOnNext(JsonObject data) {
                dismissProgressDialog();

                String contentTemp = commentEdit.getText().toString().trim().replaceAll(" ", "");
                if (!StringUtils.isEmpty(contentTemp) && contentTemp.length() > 9) {
                    SPUtils preferences = SPUtils.getInstance("feed_comment");
                    preferences.put("lastTime", DateUtils.getCurrentLong());
                    preferences.put("content", contentTemp.replaceAll(" ", ""));
                }
                UserModel user = applicationEx.getCurrentUser();
                CommentVO vo = new CommentVO();
                vo.setContent(sendContent);
                vo.setSenderpic(user.getAvatarUrl());
                vo.setSendernickname(user.getNickName());
                vo.setCreatetime(DateUtils.getCurrentTime());
                try {
                    vo.setId(data.get("noteitemid").getAsString());
                } catch (Exception e) {
                    vo.setId("");
                }

                vo.setCommentid(currentCommentid);
                vo.setSenderid(user.getServerId());
                vo.setReceiveid(receiveid);
                vo.setReceivename(receivename);
                vo.setFlag(0);
                vo.setTarentoType(user.getTarentoType());
                sendComplete();
                RxBus.getDefault().post(vo, "TAG_EVENT_REPLY_ADD_UPDATE_COMMENT");

            }

            @Override
            protected void responseOnError(int code, String message) {
                dismissProgressDialog();
                ToastUtil.show(message);
            }
        }));

    }

    /**
     * Resets the input and the reply target, so the next send goes to the post; currentCommentid
     * is left unchanged.
     */
    private void sendComplete() {
        if (commentEdit != null) {
            Utils.hideInput(this);
            commentEdit.setText("");
            commentEdit.setHint("");
            receivename = "";
            receiveid = "";
        }
    }

    /**
     * Sets the reply target from a tapped comment. Tapping your own comment clears the receiver,
     * so the next send becomes a plain comment on the post.
     */
    private void showReplyInput(CommentVO vo) {
        currentCommentid = vo.getId();
        receiveid = vo.getSenderid();
        receivename = StringUtils.isEmpty(vo.getSendernickname()) ? "" : vo.getSendernickname();
        if (!receiveid.equals(applicationEx.getServerId())) {
            commentEdit.setHint("回复:" + receivename.trim());
            Utils.showInput(this);
        } else {
            receivename = "";
            receiveid = "";
        }
    }

    /**
     * Handles the share-link request from shareFeed. On success it copies url, favorited (0 when
     * absent) and the optional shareInfoDto into mNoteVO, then posts a type-2 share_feed event
     * that onDataUpdate turns into the share action. Parse errors are printed and no share
     * follows; both callbacks close the progress dialog.
     */
    private NaturalHttpResponseHandler getShareUrlHandler = new NaturalHttpResponseHandler() {
        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            dismissProgressDialog();
            if (result.OK() && !StringUtils.isEmpty(result.getData())) {
                try {


                    JSONObject json = new JSONObject(result.getData());
                    String shareUrl = json.optString("url");
                    int favorited = json.optInt("favorited");
                    if (json.has("shareInfoDto")) {
                        String shareInfoStr = json.getString("shareInfoDto");
                        ShareInfoDto shareInfoDto = ShareInfoDto.parseObject(shareInfoStr);
                        mNoteVO.setShareInfoDto(shareInfoDto);
                    }
                    mNoteVO.setFavorited(favorited);
                    mNoteVO.setShareUrl(shareUrl);
                    ClassConcrete.getInstance().postDataUpdate(new EventBean(2,
                            R.id.share_feed, mNoteVO));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(int statusCode, String error, String content) {
            super.onFailure(statusCode, error, content);
            dismissProgressDialog();
        }
    };

    private void shareFeed() {
        // The analytics event is recorded before the login check, so it fires even for logged-out
        // users.
        QJAnalyticsUtils.recordEvent(this,"3012");

        if (!Utils.isLogin(this)) return;
        if (mNoteVO == null) return;
        // 判断是否有ShareUrl
        if (StringUtils.isEmpty(mNoteVO.getShareUrl())) {
            showProgressDialog();
            ApplicationEx.getInstance().getServiceHelper().getCommunityService().getShareGroup(getShareUrlHandler, mNoteVO.getId());
        } else {
            ClassConcrete.getInstance().postDataUpdate(new EventBean(2,
                    R.id.share_feed, mNoteVO));
        }
    }

    /**
     * Replaces the note used for sharing only when logged in and the payload is non-null.
     */
    @RxBusReact(clazz = NoteVO.class, tag = TAG_EVENT_REFRESHFEED)
    public void refreshFeed(NoteVO mNoteVO, String s) {
        if (Utils.isLogin() && mNoteVO != null) {
            this.mNoteVO = mNoteVO;
        }
    }


    @Override
    public void postDataUpdate(Object object) {

    }

    /**
     * Dispatches observer events by type and click id. Returns true after comment_count_text and
     * share_feed, which break out of the switch, for a null note on a comment tap, and for a
     * delete event on a destroyed activity; every other path returns false.
     */
    @Override
    public boolean onDataUpdate(Object object) {

        if (((EventBean) object).getType() == 1
                ) {
            switch (((EventBean) object).getClickId()) {
                // Tapping the comment count opens a plain comment on the post and drops any reply
                // target.
                case R.id.comment_count_text:
                    commentEdit.setHint("");
                    receivename = "";
                    receiveid = "";
                    commentEdit.setFocusable(true);
                    commentEdit.setFocusableInTouchMode(true);
                    commentEdit.requestFocus();
                    Utils.showInput(this, commentEdit);
                    break;
                case R.id.comment_item_root_layout:
                    NoteVO noteVO = mFeedDetailFragment.getmNoteVO();
                    if (noteVO == null) {
                        return true;
                    }
                    // An isPublic value of "N" marks a private post; replying is refused with a
                    // toast.
                    if (noteVO.getIsPublic().equals("N")) {
                        ToastUtil.show("帖子已设为私密，你不能评论哟！");
                        return false;
                    }
                    commentEdit.setFocusable(true);
                    commentEdit.requestFocus();
                    CommentVO vo = (CommentVO) ((EventBean) object).getObj();
                    showReplyInput(vo);
                    return false;

                default:
                    return false;
            }

        } else if (((EventBean) object).getType() == 2) {
            switch (((EventBean) object).getClickId()) {
                case R.id.feed_has_delete:
                    if (isDestroy())
                        return true;
                    // Only a delete event for this screen's forumid shows the deleted overlay; the
                    // image and message follow type, and the input is disabled.
                    if (((EventBean) object).getObj() != null && ((EventBean) object).getObj() instanceof NoteVO) {
                        String deleteFeedId = ((NoteVO) ((EventBean) object).getObj()).getId();
                        if (forumid.equals(deleteFeedId)) {
                            hasDeleteView.setVisibility(View.VISIBLE);
                            if (type == 0) {
                                hasDeleteTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.common_img_blank7, 0, 0);
                                hasDeleteTextView.setText("抱歉，你要查看的动态已被删除");
                            } else if (type == 1) {
                                hasDeleteTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.common_img_blankxiajia, 0, 0);
                                hasDeleteTextView.setText("抱歉，你要查看的内容已经下架");
                            }
                            commentEdit.setEnabled(false);
                        }
                    }
                    return false;
                case R.id.delete_feed:
                    // Finishes after 310 ms unless already destroyed, and posts two RxBus refresh
                    // events.
                    mTitleBar.postDelayed(() -> {
                        if (!isDestroy())
                            finish();
                    }, 310);
                    RxBus.getDefault().post(true, "diet_photo_delete_success");
                    RxBus.getDefault().post(true, "RXBUS_REFRESH_PERSONAL_FRAGMENT");


                    return false;
                case R.id.refresh_feed_ispublic:
                    // A payload whose string form is "N" locks the input as private; any other
                    // value unlocks it and restores the "@" hint when a receiver is set.
                    if ("N".equals(((EventBean) object).getObj().toString())) {
                        commentEdit.setHint("私密状态不可评论");
                        commentEdit.setEnabled(false);
                    } else {
                        if (!StringUtils.isEmpty(receivename))
                            commentEdit.setHint("@" + receivename);
                        commentEdit.setEnabled(true);
                    }

                    return false;
                case R.id.update_feed_public:
                case R.id.update_feed_private:
                    if(mFeedDetailFragment!=null){
                        mFeedDetailFragment.refreshHeader();
                    }
                    return false;
                // Posted by shareFeed or getShareUrlHandler once mNoteVO holds share data.
                case R.id.share_feed:
                    NoteVO noteVO = (NoteVO) ((EventBean) object).getObj();
                    if (noteVO != null) {
                        QJShareUtils.shareFeed(this, noteVO);
                    }
                    break;

                case R.id.webview:
                    // The webview click id scrolls the fragment to its comments.
                    mFeedDetailFragment.scrollToComment();
                    return false;

                default:
                    return false;
            }
        } else {
            return false;
        }

        return true;
    }


    /**
     * Type 0 posts and null notes open this screen. A type 1 post opens here only without an H5
     * link; with one it goes to the web view. Any other type launches nothing.
     */
    public static void launchActivity(Context context, String forumid, NoteVO noteDto) {

        if (noteDto != null) {
            if (noteDto.getType() == 0) {
                launchActivityForType(context, forumid, noteDto);
            } else if (noteDto.getType() == 1) {
                if (StringUtils.isEmpty(noteDto.getH5Url())) {
                    launchActivityForType(context, forumid, noteDto);
                } else {
                    WebViewActivity.launchActivity(context, noteDto.getH5Url());
                }
            }
        } else {
            launchActivityForType(context, forumid, noteDto);
        }
    }

    /**
     * Puts the note and its type in the extras. With a null note only forumid is passed, so init
     * loads the post from the network.
     */
    private static void launchActivityForType(Context context, String forumid, NoteVO noteDto) {
        Bundle bundle = new Bundle();
        bundle.putString("forumid", forumid);
        if (noteDto != null) {
            bundle.putParcelable("noteDto", noteDto);
            bundle.putInt("type", noteDto.getType());
        }
        Utils.jumpNewTaskUI(context, FeedDetailActivity.class, bundle);
    }

    /**
     * Null sender values become empty strings, which init and sendComment treat as no receiver. No
     * noteItemId is passed, so currentCommentid starts out null.
     */
    public static void launchActivity(Context context, String forumid, String senderUserId, String senderNickname) {
        Bundle bundle = new Bundle();
        bundle.putString("forumid", forumid);
        bundle.putString("senderUserId", senderUserId == null ? "" : senderUserId);
        bundle.putString("senderNickname", senderNickname == null ? "" : senderNickname);
        Utils.jumpNewTaskUI(context, FeedDetailActivity.class, bundle);
    }

    /**
     * 来自消息中心的启动
     *
     * @param context
     * @param forumid
     * @param senderUserId
     * @param senderNickname
     * @param noteItemId
     */
    public static void launchActivityFromMsgCenter(Context context, String forumid, String senderUserId, String senderNickname, String noteItemId) {
        // Like the launcher above, but also passes noteItemId, which becomes the initial reply
        // target.
        Bundle bundle = new Bundle();
        bundle.putString("forumid", forumid);
        bundle.putString("senderUserId", senderUserId == null ? "" : senderUserId);
        bundle.putString("senderNickname", senderNickname == null ? "" : senderNickname);
        bundle.putString("noteItemId", noteItemId == null ? "" : noteItemId);
        Utils.jumpNewTaskUI(context, FeedDetailActivity.class, bundle);

    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Unregisters from both buses after the base teardown, so no further events reach the closed
     * screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ClassConcrete.getInstance().removeObserver(this);
        RxBus.getDefault().unregister(this);
    }

    /**
     * Shows the share reward dialog when the share result JSON has "giftTitle"; missing gift
     * fields become empty text. Nothing is shown for empty input or while finishing.
     */
    @RxBusReact(clazz = String.class, tag = "SHARE_COMPLETE")
    public void showShareCompleteDialog(String extraJson, String tag) {
        if (!StringUtils.isEmpty(extraJson) && !isFinishing()) {
            com.alibaba.fastjson.JSONObject json = JSON.parseObject(extraJson);
            if (json.containsKey("giftTitle")) {
                ShareAwardDialog.create(json.containsKey("giftTitle") ? json.getString("giftTitle") : "",
                        json.containsKey("giftDesc") ? json.getString("giftDesc") : "",
                        json.containsKey("giftEmploy") ? json.getString("giftEmploy") : "",
                        json.containsKey("giftHighlightedDesc") ? json.getString("giftHighlightedDesc") : ""
                ).show(getSupportFragmentManager(), "ShareAwardDialog");
            }
        }
    }

    /**
     * Shows the tooltip when the icon is the share icon, then sets the drawable; the tooltip's
     * visibility check runs before the new icon is applied.
     */
    @RxBusReact(clazz = Integer.class, tag = RXBUS_ENEMT_TAG_REFRESH_SHARE_ICON)
    public void refreshShareIcon(int resDrawable, String s) {
        if (R.mipmap.common_ic_sharegif == resDrawable) {
            showShareToolTip();
        }
        mTitleBar.setRightTextDrawable(resDrawable);
    }
}
