/*
 * Shows one feed post through a FeedDetailFragment and lets the user comment on it, reply to a
 * commenter, and share it. init reads the launch extras written by the static launchActivity
 * methods, builds the fragment and registers this activity as a ClassConcrete observer.
 * sendComment runs its checks, prefixes any reply target, and posts the text; mSendCommentHandler
 * then stores the text for the repeat check, clears the input and hands a new CommentVO to the
 * fragment. Clicks and state changes arrive as EventBean objects in onDataUpdate, and RxBus events
 * are delivered only between onResume and onPause.
 */
package com.callelia.fitness.ui.community.exchange;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.callelia.fitness.R;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.qingplus.utils.sensitivewordfilter.SensitivewordFilter;
import com.callelia.fitness.qingplus.widget.dialog.ShareAwardDialog;
import com.callelia.fitness.qingplus.widget.tooltipview.ToolTipUtils;
import com.callelia.fitness.qingplus.widget.tooltipview.Tooltip;
import com.callelia.fitness.ui.community.exchange.fragment.FeedDetailFragment;
import com.callelia.fitness.ui.community.exchange.vo.CommentVO;
import com.callelia.fitness.ui.m7exercise.vo.ShareInfoDto;
import com.callelia.fitness.ui.my.personal.vo.NoteVO;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.ClassObserver;
import com.callelia.fitness.util.observer.EventBean;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * Implements ClassObserver so onDataUpdate receives every EventBean posted through ClassConcrete,
 * including those this activity posts itself for sharing; the observer is added in init and
 * removed in onDestroy.
 */
public class FeedDetailActivity extends BaseActivity implements ClassObserver {

    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.title_page_name)
    TextView titlePageName;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.comment_send_btn)
    TextView commentSendBtn;
    @Inject
    MineService mineService;
    @BindView(R.id.comment_edit)
    EditText commentEdit;
    @BindView(R.id.has_delete_view)
    LinearLayout hasDeleteView;
    @BindView(R.id.has_delete_textview)
    TextView hasDeleteTextView;

    private FeedDetailFragment mFeedDetailFragment;
    /**
     * Id from the "forumid" extra; it is sent with every comment, and a deleted note is matched
     * against it in onDataUpdate.
     */
    private String forumid;
    /**
     * Reply target; sendComment adds the @ prefix only when both this and receivename are
     * non-empty, and sendComplete or a comment_count_text click clears both.
     */
    private String receiveid; //回复者ID
    private String receivename;  //回复者昵称
    /**
     * mSendCommentHandler uses this value as the new comment's content, so it must keep the
     * prefixed text until the response arrives.
     */
    private String sendContent;//真实发送的内容 前面拼接上了 @nickname:
    private String noteItemId;
    private SensitivewordFilter filter;
    /**
     * Set from the "noteDto" extra or by refreshFeed; shareFeed does nothing while it is null, and
     * getShareUrlHandler fills in its share fields.
     */
    private NoteVO mNoteVO;

    /**
     * Default for floor when the "floor" extra is absent.
     */
    public static int UNKNOWN = -1;
    private int floor;
    /**
     * 0 or 1 selects the page title and the deleted-content text; any other value leaves both
     * unchanged.
     */
    private int type = 0;
    public static final String TAG_EVENT_REFRESHFEED = "REFRESHFEED";


    /**
     * Created once on first display and reused, so repeated refreshShareIcon calls do not stack
     * tooltips.
     */
    private Tooltip.TooltipView mShareToolTip;
    public static final String RXBUS_ENEMT_TAG_REFRESH_SHARE_ICON = "RXBUS_ENEMT_TAG_REFRESH_SHARE_ICON";

    private ValidationHttpResponseHandler mSendCommentHandler = new ValidationHttpResponseHandler() {
        @Override
        public void onFailure(int statusCode, String errorMessage, String responseString) {
            super.onFailure(statusCode, errorMessage, responseString);
            dismissProgressDialog();
            ToastUtil.show(errorMessage);
        }

        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            dismissProgressDialog();
            if (result.OK()) {
                // Read from the edit box before sendComplete clears it, with all spaces removed,
                // so it matches what isRepeat compares later; for example "nice  post" becomes
                // "nicepost".
                String content = commentEdit.getText().toString().trim().replaceAll(" ", "");
                if (!StringUtils.isEmpty(content)) {
                    // Only texts longer than 9 characters after stripping are stored; "good job"
                    // becomes "goodjob" (7 characters), so it is not recorded and an identical
                    // follow-up is not blocked.
                    if (content.length() > 9) {
                        SPUtils spUtils = SPUtils.getInstance("feed_comment");
                        spUtils.put("lastTime", DateUtils.getCurrentLong());
                        spUtils.put("content", content.replaceAll(" ", ""));
                    }
                }

                UserModel currentUser = applicationEx.getCurrentUser();

                CommentVO commentVO = new CommentVO();
                commentVO.setContent(sendContent);
                commentVO.setSenderpic(currentUser.getAvatarUrl());
                commentVO.setSendernickname(currentUser.getNickName());
                commentVO.setCreatetime(DateUtils.getCurrentTime());
                // Takes the new item id from the "noteitemid" field of the response data; any
                // parse failure or missing field leaves the id empty.
                try {
                    commentVO.setId(new JSONObject(result.getData()).getString("noteitemid"));
                } catch (Exception e) {
                    commentVO.setId("");
                }
                commentVO.setSenderid(currentUser.getServerId());
                // The reply target is copied into the comment here because sendComplete, called
                // next, empties these fields.
                commentVO.setReceiveid(receiveid);
                commentVO.setReceivename(receivename);
                commentVO.setFlag(0);
                commentVO.setTarentoType(currentUser.getTarentoType());

                //清除内容
                sendComplete();

                // Added to the fragment after the input is reset; the comment already holds the
                // prefixed text and the old reply target.
                mFeedDetailFragment.addComment(commentVO);

            }
        }
    };

    /**
     * Fetches share data when the note has no cached URL. On success it stores the share info,
     * favorite flag and URL on mNoteVO, then posts the share_feed event that onDataUpdate turns
     * into the share action.
     */
    private NaturalHttpResponseHandler getShareUrlHandler = new NaturalHttpResponseHandler() {
        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            dismissProgressDialog();
            if (result.OK()) {
                if (!StringUtils.isEmpty(result.getData())) {
                    try {
                        JSONObject obj = new JSONObject(result.getData());
                        String shareUrl = obj.optString("url");
                        // optInt yields 0 when the field is absent, so a missing flag is stored as
                        // 0.
                        int favorited = obj.optInt("favorited");

                        if (obj.has("shareInfoDto")) {
                            ShareInfoDto shareInfoDto = ShareInfoDto.parseObject(obj.getString("shareInfoDto"));
                            mNoteVO.setShareInfoDto(shareInfoDto);
                        }

                        mNoteVO.setFavorited(favorited);
                        // Caching the URL lets later shareFeed calls skip the request.
                        mNoteVO.setShareUrl(shareUrl);

                        ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.share_feed, mNoteVO));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void onFailure(int statusCode, String errorMessage, String responseString) {
            super.onFailure(statusCode, errorMessage, responseString);
            dismissProgressDialog();
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_detail;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ClassConcrete.getInstance().addObserver(this);
        super.init(savedInstanceState);

        // Injection must come before the fragment is created, since mineService is passed into
        // FeedDetailFragment.newInstance.
        getActivityComponent().inject(this);

        titleRightText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.common_ic_sharegif, 0, 0, 0);

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            forumid = bundle.getString("forumid");
            floor = bundle.getInt("floor", UNKNOWN);
            noteItemId = bundle.getString("noteItemId");
            type = bundle.getInt("type", 0);
            // 分享
            if (bundle.containsKey("noteDto")) {
                mNoteVO = bundle.getParcelable("noteDto");

            } else {
                //回复
                receiveid = bundle.getString("senderUserId");
                receivename = bundle.getString("senderNickname");
                if (!StringUtils.isEmpty(receivename)) {
                    commentEdit.setHint("@" + receivename);
                }
            }
            // Only the plaza entry sets "showKeyboard"; every other entry hides the keyboard.
            if (bundle.containsKey("showKeyboard") && bundle.getBoolean("showKeyboard")) {
                Utils.showInput(this, commentEdit);
            } else {
                Utils.hideInput(this, commentEdit);
            }
            mFeedDetailFragment = FeedDetailFragment.newInstance(forumid, mNoteVO, noteItemId, mineService);
            replaceFragment(mFeedDetailFragment, 0, false);
        }
        if (type == 0) {
            titlePageName.setText("动态详情");
        } else if (type == 1) {
            titlePageName.setText("干货详情");
        }

        setListener();
    }

    /**
     * Enables the send button whenever the raw text is non-empty; whitespace-only text still
     * enables it, and sendComment then rejects it with a toast.
     */
    private void setListener() {
        commentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String content = commentEdit.getText().toString();
                commentSendBtn.setEnabled(!StringUtils.isEmpty(content));

            }
        });
    }

    @OnClick({R.id.title_left,
            R.id.title_right_text,
            R.id.comment_send_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;

            case R.id.comment_send_btn:
                sendComment();
                break;
            case R.id.title_right_text:
                shareFeed();
                break;
            default:
                break;
        }
    }

    /**
     * Runs only while the guide flag allows it. If the share view is gone, any tooltip is removed;
     * otherwise it is built once and removed before show so it is redrawn rather than duplicated.
     * Clicking it turns the guide off.
     */
    private void showShareToolTip() {
        if (ToolTipUtils.isShowToolTipGuide("TIP_GUIDE_TYPE_SHARE_FEED_DETAIL")) {
            if (titleRightText.getVisibility() == View.GONE) {
                if (mShareToolTip != null) {
                    mShareToolTip.remove();
                }
            } else {
                if (mShareToolTip == null) {
                    mShareToolTip = ToolTipUtils.showToolTipGuide(this, titleRightText, Tooltip.Gravity.BOTTOM, "分享就送优惠券", view -> {
                        ToolTipUtils.notShowToolTipGuide("TIP_GUIDE_TYPE_SHARE_FEED_DETAIL");
                        mShareToolTip.remove();
                    });
                }

                mShareToolTip.remove();
                mShareToolTip.show();
            }
        }
    }

    /**
     * [方法描述] 验证发布内容是否重复
     */
    private boolean isRepeat(String content) {
        boolean flag = false;
        boolean inDay = false;
        SPUtils spUtils = SPUtils.getInstance("feed_comment");
        long nowTime = DateUtils.getCurrentLong();
        // With no stored time the default is now, so the gap is 0 hours; the stored content is
        // then "", which never equals the non-empty text sendComment passes.
        long lastTime = spUtils.getLong("lastTime", DateUtils.getCurrentLong());
        String lastComtent = spUtils.getString("content", "");
        // Milliseconds divided by 3.6E06 gives hours; for example, a stored time of 10:00 gives 23
        // hours at 09:00 next day (a repeat) and 25 hours at 11:00 (allowed). abs also treats a
        // future stored time by its distance.
        double time = Math.abs((nowTime - lastTime) / 3.6E06); //一天内
        if (time <= 24) {
            inDay = true;
        }

        if (!inDay || !content.equals(lastComtent)) {
            flag = false;
        } else {
            flag = true;
        }

        return flag;
    }

    /**
     * [方法描述] 验证发布内容是否包涵敏感词
     */
    private boolean isContaintSensitiveWord(String content) {
        if (filter == null) {
            filter = new SensitivewordFilter(this);
        }
        return filter.isContaintSensitiveWord(content, SensitivewordFilter.minMatchTYpe);
    }


    /**
     * [方法描述] 发布评论
     */
    private void sendComment() {
        if (!Utils.isLogin(this)) {
            return;
        }
        if (mFeedDetailFragment.getmNoteVO() == null) {
            return;
        }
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
        Utils.hideInput(this);

        showProgressDialog();

        if (!StringUtils.isEmpty(receiveid) && !StringUtils.isEmpty(receivename)) {
            // For example, receivename "Ann" and text "hi" give "@Ann：hi", which is both sent and
            // shown in the list.
            sendContent = "@" + receivename + "：" + sendContent;
        }

        applicationEx.getServiceHelper().getCommunityService().relayFriendCircle(this, mSendCommentHandler, receiveid, sendContent, forumid, 0);
    }

    /**
     * [方法描述] 发送完成 清理相关环境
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
     * [方法描述] 显示键盘
     */
    private void showReplyInput(CommentVO listItem) {
        receiveid = listItem.getSenderid();
        receivename = StringUtils.isEmpty(listItem.getSendernickname()) ? "" : listItem.getSendernickname();

        //判断是不是自己评论
        if (receiveid.equals(applicationEx.getServerId())) {
            receivename = "";
            receiveid = "";
            return;
        }
        commentEdit.setHint("回复:" + receivename.trim());
        //显示软键盘
        Utils.showInput(this);
    }

    /**
     * 「方法描述」 分享帖子
     */
    private void shareFeed() {
        if (!Utils.isLogin(this)) {
            return;
        }
        if (mNoteVO == null) {
            return;
        }
        if (StringUtils.isEmpty(mNoteVO.getShareUrl())) {
            showProgressDialog();
            ApplicationEx.getInstance().getServiceHelper().getCommunityService().getShareGroup(getShareUrlHandler, mNoteVO.getId());
        } else {
            ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.share_feed, mNoteVO));
        }
    }

    /**
     * 「方法描述」刷新页面
     */
    @RxBusReact(clazz = NoteVO.class, tag = TAG_EVENT_REFRESHFEED)
    public void refreshFeed(NoteVO mNoteVO, String tag) {
        if (!Utils.isLogin()) {
            return;
        }
        if (null != mNoteVO) {
            this.mNoteVO = mNoteVO;
        }
    }

    @Override
    public void postDataUpdate(Object object) {
    }

    @Override
    public boolean onDataUpdate(Object object) {
        boolean isUpdate = false;
        EventBean mEventBean = (EventBean) object;
        if (mEventBean.getType() == 1) {
            switch (mEventBean.getClickId()) {
                case R.id.comment_item_root_layout:
                    NoteVO mNote = mFeedDetailFragment.getmNoteVO();
                    if (null == mNote) {
                        isUpdate = true;
                        break;
                    }
                    // N : 不公开
                    if (mNote.getIsPublic().equals("N")) {
                        ToastUtil.show("帖子已设为私密，你不能评论哟！");
                        break;
                    }

                    commentEdit.setFocusable(true);
                    commentEdit.requestFocus();
                    showReplyInput((CommentVO) mEventBean.getObj());
                    break;
                // Clears any reply target so the next comment goes to the post itself, then
                // focuses the box and opens the keyboard.
                case R.id.comment_count_text:
                    commentEdit.setHint("");
                    receivename = "";
                    receiveid = "";
                    commentEdit.setFocusable(true);
                    commentEdit.setFocusableInTouchMode(true);
                    commentEdit.requestFocus();

                    Utils.showInput(this, commentEdit);

                    isUpdate = true;
                    break;
            }
        } else if (mEventBean.getType() == 2) {

            switch (mEventBean.getClickId()) {
                // The event carries the visibility value; "N" disables input, and any other value
                // restores the @name hint when a reply target exists.
                case R.id.refresh_feed_ispublic:
                    String ispublic = mEventBean.getObj().toString();
                    if ("N".equals(ispublic)) {
                        commentEdit.setHint("私密状态不可评论");
                        commentEdit.setEnabled(false);
                    } else {
                        if (!StringUtils.isEmpty(receivename)) {
                            commentEdit.setHint("@" + receivename);
                        }
                        commentEdit.setEnabled(true);
                    }
                    break;
                case R.id.delete_feed:
                    // Finishes after a 310 ms delay, skipping the call if the activity has already
                    // been destroyed; the two RxBus posts tell other screens to refresh.
                    titleLeft.postDelayed(() -> {
                        if (!isDestroy())
                            finish();
                    }, 310);
                    RxBus.getDefault().post(true, "diet_photo_delete_success");
                    RxBus.getDefault().post(true, "RXBUS_REFRESH_PERSONAL_FRAGMENT");
                    break;
                case R.id.feed_has_delete:
                    if (isDestroy()) {
                        isUpdate = true;
                        break;
                    }
                    if (mEventBean.getObj() != null && mEventBean.getObj() instanceof NoteVO) {
                        String noteid = ((NoteVO) mEventBean.getObj()).getId();
                        // Shows the deleted view only when the deleted note is the one on this
                        // page; deletions of other notes are ignored.
                        if (forumid.equals(noteid)) { // 本身这条帖子有删除动作的话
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
                    break;
                case R.id.share_feed:
                    // The note here comes from shareFeed or getShareUrlHandler, carrying the share
                    // URL and info used by QJShareUtils.
                    NoteVO mNote = (NoteVO) mEventBean.getObj();
                    if (null != mNote) {
                        // 分享
                        QJShareUtils.shareFeed(this, mNote);
                    }
                    isUpdate = true;
                    break;
                /** === web === **/
                case R.id.webview:
                    // 滚动到评论
                    mFeedDetailFragment.scrollToComment();
                    break;

                // Both visibility changes fall through to the same header refresh; the null check
                // allows for no fragment having been created.
                case R.id.update_feed_public:
                case R.id.update_feed_private:

                    if (mFeedDetailFragment != null) {
                        mFeedDetailFragment.refreshHeader();
                    }
                    break;

                default:
                    break;
            }
        }
        return isUpdate;
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means the RxBusReact methods receive
        // events only while this screen is in the foreground.
        RxBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with addObserver in init so ClassConcrete stops delivering events to this finished
        // activity.
        ClassConcrete.getInstance().removeObserver(this);
    }

    // 显示得到分享奖励的弹窗信息
    @RxBusReact(clazz = String.class, tag = "SHARE_COMPLETE")
    public void showShareCompleteDialog(String shareJson, String tag) {
        if (StringUtils.isEmpty(shareJson) || isFinishing()) {
            return;
        }
        com.alibaba.fastjson.JSONObject dataJson = JSON.parseObject(shareJson);
        if (!dataJson.containsKey("giftTitle")) {
            return;
        }

        String giftTitle = "";
        if (dataJson.containsKey("giftTitle")) {
            giftTitle = dataJson.getString("giftTitle");
        }

        String giftDesc = "";
        if (dataJson.containsKey("giftDesc")) {
            giftDesc = dataJson.getString("giftDesc");
        }

        String giftEmploy = "";
        if (dataJson.containsKey("giftEmploy")) {
            giftEmploy = dataJson.getString("giftEmploy");
        }

        String highlightedText = "";
        if (dataJson.containsKey("giftHighlightedDesc")) {
            highlightedText = dataJson.getString("giftHighlightedDesc");
        }

        ShareAwardDialog.create(giftTitle, giftDesc, giftEmploy, highlightedText).show(getSupportFragmentManager(), "ShareAwardDialog");
    }

    // 更新右上角分享图标
    @RxBusReact(clazz = Integer.class, tag = RXBUS_ENEMT_TAG_REFRESH_SHARE_ICON)
    public void refreshShareIcon(int shareIconId, String tag) {
        if (R.mipmap.common_ic_sharegif == shareIconId) {
            showShareToolTip();
        }
        titleRightText.setCompoundDrawablesWithIntrinsicBounds(shareIconId, 0, 0, 0);
    }

    /**
     * Derives type from the note, and leaves it 0 when no note is given.
     */
    public static void launchActivity(Context ctx, String forumid, NoteVO mNoteVO) {
        Bundle bundle = new Bundle();
        bundle.putString("forumid", forumid);
        if(mNoteVO!=null){
            bundle.putParcelable("noteDto",mNoteVO);
            bundle.putInt("type", mNoteVO.getType());
        }
        Utils.jumpNewTaskUI(ctx, FeedDetailActivity.class, bundle);
    }
    /**
     * Takes the type explicitly, so it can differ from the note's own type.
     */
    public static void launchActivity(Context ctx, String forumid, int type, NoteVO mNoteVO) {
        Bundle bundle = new Bundle();
        bundle.putString("forumid", forumid);
        bundle.putInt("type", type);
        if(mNoteVO!=null){
            bundle.putParcelable("noteDto",mNoteVO);
        }
        Utils.jumpNewTaskUI(ctx, FeedDetailActivity.class, bundle);
    }

    /**
     * Reply entry: null sender values are stored as "", which sendComment treats as no reply
     * target.
     */
    public static void launchActivity(Context ctx, String forumid, String senderUserId, String senderNickname) {
        Bundle bundle = new Bundle();
        bundle.putString("forumid", forumid);
        bundle.putString("senderUserId", senderUserId == null ? "" : senderUserId);
        bundle.putString("senderNickname", senderNickname == null ? "" : senderNickname);

        Utils.jumpNewTaskUI(ctx, FeedDetailActivity.class, bundle);
    }

    /**
     * Same as the reply entry, but also passes the item id to the fragment; null is stored as "".
     */
    public static void launchActivityFromMsgCenter(Context ctx, String forumid, String senderUserId, String senderNickname, String noteItemId) {
        Bundle bundle = new Bundle();
        bundle.putString("forumid", forumid);
        bundle.putString("senderUserId", senderUserId == null ? "" : senderUserId);
        bundle.putString("senderNickname", senderNickname == null ? "" : senderNickname);
        bundle.putString("noteItemId", noteItemId == null ? "" : noteItemId);
        Utils.jumpNewTaskUI(ctx, FeedDetailActivity.class, bundle);
    }

    /**
     * 广场进贴子详情自动获取键盘输入评论
     */
    public static void launchActivityFromPlazaComment(Context ctx, String forumid){
        Bundle bundle = new Bundle();
        bundle.putString("forumid", forumid);
        bundle.putBoolean("showKeyboard", true);
        Utils.jumpUI(ctx, FeedDetailActivity.class, bundle);
    }
}
