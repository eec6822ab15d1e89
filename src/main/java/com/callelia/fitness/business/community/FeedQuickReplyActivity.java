/*
 * Runs a comment box for one feed note. It opens the keyboard, restores any unsent draft for that
 * note and posts the comment through CommunityService after checks for empty text, a recent repeat
 * and sensitive words. On success the comment is put first in the note's items, the count goes up,
 * the note is posted as an update event and the screen closes. Hiding the keyboard, tapping
 * outside or back also closes it, and onDestroy keeps unsent text as a draft.
 */
package com.callelia.fitness.business.community;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aries.ui.util.KeyboardUtil;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.community.remote.CommunityService;
import com.callelia.fitness.business.feed.vo.CommentVO;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.utils.sensitivewordfilter.SensitivewordFilter;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class FeedQuickReplyActivity extends BaseActivity implements View.OnClickListener, UIUtils.OnSoftKeyboardChangeListener {


    /**
     * Top of the send bar, taken each time the keyboard reports visible; static, so it holds the
     * last value across instances.
     */
    public static int keyBoardY = 0;
    /**
     * Unsent drafts keyed by note id; static, so a draft outlives this screen and comes back when
     * the same note is opened again in the process.
     */
    public static Map<String, String> contentCacheMap = new HashMap<>();
    @Inject
    CommunityService communityService;
    @BindView(R.id.comment_send_btn)
    TextView commentSendBtn;
    @BindView(R.id.comment_edit)
    EditText commentEdit;
    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    @BindView(R.id.comment_send_layout)
    RelativeLayout commentSendLayout;
    private String sendContent;
    private NoteVO mNote;
    /**
     * Set only after a successful post, so onDestroy drops the draft instead of saving it.
     */
    private boolean isSent;
    /**
     * Stays false until the keyboard first reports visible, so a hide report before that does not
     * close the screen.
     */
    private boolean isShowedKeyBoard;
    private SensitivewordFilter filter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_quick_reply;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        super.init(savedInstanceState);
        // Must follow super.init and come before any send, since senComment uses communityService.
        getActivityComponent().inject(this);

        setSwipeBackEnable(false);

        // Plain text class without the multi-line flag, with the send IME action, gives a
        // single-line box.
        commentEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        commentEdit.setImeOptions(EditorInfo.IME_ACTION_SEND);

        setListener();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mNote = bundle.getParcelable("vo");
        }
        // Without a note the box starts empty and senComment later returns at once. A stored draft
        // is put back with the cursor at its end.
        if (mNote != null) {
            sendContent = contentCacheMap.get(mNote.getId());
            commentSendBtn.setEnabled(!StringUtils.isEmpty(sendContent));
            commentEdit.setText(sendContent);
            commentEdit.setSelection(commentEdit.getText().toString().length());
        }
    }

    /**
     * 设置监听器
     */
    private void setListener() {
        UIUtils.observeSoftKeyboard(this, this);
        KeyboardUtil.with(this).setEnable(5);
        commentEdit.setFocusable(true);
        commentEdit.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus is requested first so toggling the soft input opens the keyboard on this box.
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

        rootLayout.setOnClickListener(this);

        commentSendBtn.setOnClickListener(this);

        commentEdit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // Checked untrimmed, so spaces alone enable the button; senComment then trims them
                // and shows the empty-content toast.
                String trim = commentEdit.getText().toString();
                commentSendBtn.setEnabled(!StringUtils.isEmpty(trim));
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

        });
    }

    @Override
    public void onClick(View view) {

        int i = view.getId();
        if (i == R.id.comment_send_btn) {
            senComment();

        } else if (i == R.id.root_layout) {
            // A tap on the root layout closes the screen the same way back does.
            onBackPressedSupport();

        }
    }

    /**
     * 评论发送限制：24小时以内连续发送两条相同内容的评论
     *
     * @param content 评论内容
     * @return 是否重复
     */
    private boolean isRepeat(String content) {
        SPUtils spUtils = SPUtils.getInstance("feed_comment");
        boolean isRepeat = false;
        long dateNow = DateUtils.getCurrentLong();
        // With nothing stored, lastTime defaults to now, giving a gap of 0, but lastContent is
        // empty, which never equals the non-empty text senComment passes.
        long lastTime = spUtils.getLong("lastTime", DateUtils.getCurrentLong());
        String lastContent = spUtils.getString("content", "");
        //小时差
        double hourTime = Math.abs((dateNow - lastTime) / (1000.0 * 60 * 60));
        if (hourTime <= 24) {
            if (content.equals(lastContent)) {
                isRepeat = true;
            }
        }
        return isRepeat;
    }

    private boolean isContaintSensitiveWord(String content) {
        // The filter is built on the first check and reused for later sends.
        if (filter == null) {
            filter = new SensitivewordFilter(this);
        }
        return filter.isContaintSensitiveWord(content, SensitivewordFilter.minMatchTYpe);
    }

    /**
     * 发送评论
     */
    private void senComment() {
        if (mNote == null) {
            return;
        }
        // The trimmed text stays in sendContent, which the success handler and getSentCommentVO
        // read later.
        sendContent = commentEdit.getText().toString().trim();
        if (StringUtils.isEmpty(sendContent)) {
            ToastUtil.show("请填写评论内容");
            return;
        }
        // Plain spaces are removed before both checks, so "good job" and "goodjob" count as the
        // same text.
        if (isRepeat(sendContent.replaceAll(" ", ""))) {
            ToastUtil.show(getResources().getString(R.string.repeat_comment_tip));
            return;
        }
        if (isContaintSensitiveWord(sendContent.replaceAll(" ", ""))) {
            ToastUtil.show(getResources().getString(R.string.sensitive_words_tip));
            return;
        }

        showProgressDialog();
        mRxManager.add(communityService.postFeedComment(mNote.getUserid(), sendContent, mNote.getId(), 0)
                .subscribe(getPostResponseSubscriber()));

    }

    private ResponseSubscriber<JsonObject> getPostResponseSubscriber() {
        return new ResponseSubscriber<JsonObject>() {
            @Override
            protected void responseOnError(int errorCode, String errorMsg) {
                // The screen stays open with its text, and isSent stays false, so the text is
                // still kept as a draft on close.
                dismissProgressDialog();
                ToastUtil.show(errorMsg);
            }

            @Override
            protected void responseOnNext(JsonObject jo) {
                dismissProgressDialog();
                String sendContentTemp = sendContent.replaceAll(" ", "");
                // Only space-free text longer than 9 characters is recorded for the repeat check.
                // A short comment such as "nice" (4) is never recorded, so it can be sent twice in
                // a row, and the earlier record stays.
                if (!StringUtils.isEmpty(sendContentTemp) && sendContentTemp.length() > 9) {
                    //缓存上次评论时间和评论内容
                    SPUtils spUtils = SPUtils.getInstance("feed_comment");
                    spUtils.put("lastTime", DateUtils.getCurrentLong());
                    spUtils.put("content", sendContentTemp);
                }
                isSent = true;
                contentCacheMap.remove(mNote.getId());

                String commentId = jo.get("noteitemid").getAsString();
                CommentVO vo = getSentCommentVO(commentId);
                List<CommentVO> items;
                if (!Utils.isListEmpty(mNote.getItems())) {
                    items = mNote.getItems();
                } else {
                    items = new ArrayList<>();
                }
                // Index 0 puts the new comment first; an empty items list is replaced by a new
                // one. The count then rises by one, e.g. 3 to 4.
                items.add(0, vo);
                mNote.setItems(items);
                mNote.setComm(mNote.getComm() + 1);

                ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.refresh_feed_list_item, mNote));
                Utils.hideInput(FeedQuickReplyActivity.this);

                finish();
            }
        };
    }

    /**
     * 根据评论ID组装评论对象
     */
    private CommentVO getSentCommentVO(String commentId) {
        // Sender fields come from the current user. Receiver id and name are empty strings, and
        // the content is the trimmed text from sendContent.
        UserModel user = applicationEx.getCurrentUser();

        CommentVO vo = new CommentVO();

        vo.setContent(sendContent);
        vo.setSenderpic(user.getAvatarUrl());
        vo.setSendernickname(user.getNickName());
        vo.setSenderid(user.getServerId());
        vo.setTarentoType(user.getTarentoType());
        vo.setCreatetime(DateUtils.getCurrentTime());
        vo.setId(commentId);
        vo.setReceiveid("");
        vo.setReceivename("");
        vo.setFlag(0);
        return vo;
    }

    /**
     * 缓存评论内容
     */
    private void saveContentCache() {
        sendContent = commentEdit.getText().toString().trim();
        // Empty or already-sent text is not cached, and clearing the box removes an earlier draft
        // for the note.
        if (!isSent && mNote != null && !StringUtils.isEmpty(sendContent)) {
            contentCacheMap.put(mNote.getId(), sendContent);
        } else if (mNote != null) {
            contentCacheMap.remove(mNote.getId());
        }
    }

    @Override
    public void onSoftKeyBoardChange(int softKeyboardHeight, boolean visible) {
        // Once the keyboard has been shown, hiding it closes the screen. Each show records the
        // send bar's top and posts a show_keybord event with the note.
        if (isShowedKeyBoard && !visible) {
            onBackPressedSupport();
        } else if (visible) {
            isShowedKeyBoard = true;
            keyBoardY = commentSendLayout.getTop();
            ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.show_keybord, mNote));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Back closes the screen here, and the event is still passed on to super.
            onBackPressedSupport();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressedSupport() {
        Utils.hideInput(this);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Zero for both animation resources turns off the closing transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onDestroy() {
        // The draft is taken from the edit box here, so leaving by any path keeps unsent text for
        // this note.
        saveContentCache();
        Utils.hideInput(FeedQuickReplyActivity.this);
        super.onDestroy();
    }

    public static void launchActivity(Context context, NoteVO note) {
        // If the user is not logged in, the call returns without opening the screen.
        if (!Utils.isLogin(context)) {
            return;
        }
        // A note whose isPublic is "N" gets a toast instead. A null note still opens the screen,
        // but that screen cannot send.
        if (note != null && "N".equals(note.getIsPublic())) {
            ToastUtils.showShort("动态已设为私密，你不能评论哟！");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("vo", note);
        Utils.jumpUI(context, FeedQuickReplyActivity.class, bundle);
    }
}
