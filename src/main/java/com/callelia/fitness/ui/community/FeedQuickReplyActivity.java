/*
 * Lets a logged-in user write a quick comment on a feed note passed in as the parcelable "vo"
 * extra, and keeps unsent drafts per note id in a static map across launches. Sending trims the
 * text and rejects it if it is empty, matches the last remembered comment within 24 hours, or
 * contains a sensitive word, then posts it through the community service. On success the handler
 * builds a local comment, puts it first in the note's items, raises the comment count and posts a
 * refresh event before closing. Soft keyboard changes also drive closing: once the keyboard has
 * been shown, hiding it leaves the screen.
 */
package com.callelia.fitness.ui.community;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.qingplus.utils.sensitivewordfilter.SensitivewordFilter;
import com.callelia.fitness.ui.community.exchange.vo.CommentVO;
import com.callelia.fitness.ui.my.personal.vo.NoteVO;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.LogUtil;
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

import org.json.JSONObject;

public class FeedQuickReplyActivity extends BaseActivity implements View.OnClickListener, UIUtils.OnSoftKeyboardChangeListener {

    @BindView(R.id.comment_send_btn)
    TextView commentSendBtn;//发送按钮
    @BindView(R.id.comment_edit)
    EditText commentEdit;//评论编辑框
    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;//根布局
    @BindView(R.id.comment_send_layout)
    RelativeLayout commentSendLayout;

    private SensitivewordFilter filter;
    private NoteVO mNote;
    private String sendContent;
    private boolean isShowedKeyBoard;//键盘是否已打开过
    /**
     * Set only after a successful send, so that saveCache drops the note's draft instead of
     * storing the sent text.
     */
    private boolean isSended;
    /**
     * Draft text keyed by note id, static so it outlives this activity; written by saveCache from
     * onDestroy and read back in init.
     */
    public static Map<String, String> cacheMap = new HashMap<>();
    /**
     * Top of the send bar, recorded each time the keyboard appears and read statically alongside
     * the show_keybord event.
     */
    public static int keyBoardY = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_quick_reply;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mNote = bundle.getParcelable("vo");
            // With no note or no cached draft, sendContent stays null, so the box starts empty and
            // the send button disabled.
            sendContent = mNote == null ? null : cacheMap.get(mNote.getId());
            commentSendBtn.setEnabled(!StringUtils.isEmpty(sendContent));
            commentEdit.setText(sendContent);
            // Puts the cursor after any restored draft so typing continues at its end.
            commentEdit.setSelection(commentEdit.getText().toString().length());
        }

        setListener();
    }

    private void setListener() {
        UIUtils.observeSoftKeyboard(this, this);
        rootLayout.setOnClickListener(this);
        commentSendBtn.setOnClickListener(this);
        commentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = commentEdit.getText().toString();
                commentSendBtn.setEnabled(!StringUtils.isEmpty(content));
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.root_layout:
                // Tapping outside the input closes without sending; any typed text is kept as a
                // draft by onDestroy.
                finish();
                break;
            case R.id.comment_send_btn:
                senComment();
                break;
        }
    }

    /**
     * With no stored time, lastTime defaults to now, so the 24-hour test passes and the content
     * comparison alone decides. Example: same text saved 23 hours ago gives h = 23, a repeat; 25
     * hours ago gives h = 25, allowed. Math.abs keeps a device clock set before the stored time
     * within the window.
     */
    private boolean isRepeat(String content) {
        boolean isRepect = false;
        SPUtils sp = SPUtils.getInstance("feed_comment");
        long nowTime = DateUtils.getCurrentLong();
        long lastTime = sp.getLong("lastTime", DateUtils.getCurrentLong());
        String lastComtent = sp.getString("content", "");
        // elapsed hours since the last saved comment
        double h = Math.abs((nowTime - lastTime) / (1000.0 * 60.0 * 60.0));
        boolean isEC24 = h <= 24.0;
        if (isEC24 && content.equals(lastComtent)) {
            isRepect = true;
        }
        return isRepect;
    }

    private boolean isContaintSensitiveWord(String content) {
        // Built lazily on the first check and reused for later sends from this screen.
        if (filter == null) {
            filter = new SensitivewordFilter(this);
        }
        return filter.isContaintSensitiveWord(content, SensitivewordFilter.minMatchTYpe);
    }

    /**
     * Does nothing without a note. The repeat and sensitive-word checks run on the text with
     * spaces removed, while the text actually sent keeps its inner spaces; the progress dialog
     * shown here is dismissed by the handler.
     */
    private void senComment() {
        if (mNote != null) {
            sendContent = commentEdit.getText().toString().trim();
            if (StringUtils.isEmpty(sendContent)) {
                ToastUtil.show("请填写评论内容");
                return;
            }

            //防止重复评论
            if (isRepeat(sendContent.replaceAll(" ", ""))) {
                ToastUtil.show(getResources().getString(R.string.repeat_comment_tip));
                return;
            }

            //防止包含敏感词汇
            if (isContaintSensitiveWord(sendContent.replaceAll(" ", ""))) {
                ToastUtil.show(getResources().getString(R.string.sensitive_words_tip));
                return;
            }

            Utils.hideInput(this);
            showProgressDialog();
            applicationEx.getServiceHelper().getCommunityService().relayFriendCircle(this, mSendCommentHandler, mNote.getUserid(), sendContent, mNote.getId(), 0);
        }
    }

    private ValidationHttpResponseHandler mSendCommentHandler = new ValidationHttpResponseHandler() {
        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            dismissProgressDialog();
            if (result.OK()) {
                String content = sendContent.replaceAll(" ", "");
                // Only comments longer than 9 characters once spaces are removed are remembered
                // for the repeat check; e.g. "great job" becomes "greatjob", 8 characters, so it
                // is not stored and may be sent again at once.
                if (!StringUtils.isEmpty(content) && content.length() > 9) {
                    SPUtils sp = SPUtils.getInstance("feed_comment");
                    sp.put("lastTime", DateUtils.getCurrentLong());
                    sp.put("content", content.replaceAll(" ", ""));
                }

                // Must be set before finish so the draft for this note is removed rather than
                // re-cached.
                isSended = true;

                List<CommentVO> commentVOList;
                // An empty item list gets a fresh list; otherwise the note's existing list is
                // added to in place.
                if (Utils.isListEmpty(mNote.getItems())) {
                    commentVOList = new ArrayList<>();
                } else {
                    commentVOList = mNote.getItems();
                }

                UserModel user = applicationEx.getCurrentUser();
                CommentVO comment = new CommentVO();
                comment.setContent(sendContent);
                comment.setSenderpic(user.getAvatarUrl());
                comment.setSendernickname(user.getNickName());
                comment.setCreatetime(DateUtils.getCurrentTime());
                // The new comment's id comes from "noteitemid" in the response JSON; any parse
                // failure or missing key gives an empty id instead of stopping the local update.
                try {
                    comment.setId(new JSONObject(result.getData()).getString("noteitemid"));
                } catch (Exception e) {
                    comment.setId("");
                }
                comment.setSenderid(user.getServerId());
                comment.setReceiveid("");
                comment.setReceivename("");
                comment.setFlag(0);
                comment.setTarentoType(user.getTarentoType());

                // Index 0 puts the newest comment first.
                commentVOList.add(0, comment);
                mNote.setItems(commentVOList);
                mNote.setComm(mNote.getComm() + 1);
                // The event carries the updated note so the feed can refresh that one item.
                ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.refresh_feed_list_item, mNote));
                finish();
            }
        }

        @Override
        public void onFailure(int statusCode, String error_msg, String responseString) {
            super.onFailure(statusCode, error_msg, responseString);
            dismissProgressDialog();
            showShortToast(error_msg);
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key hides the keyboard and closes the screen before normal key handling
        // continues.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            Utils.hideInput(this);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        Utils.hideInput(this);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Zero animations make the screen disappear without a transition, in every path that
        // closes it.
        overridePendingTransition(0, 0);
    }


    @Override
    public void onDestroy() {
        // The draft is saved before super.onDestroy while the bound edit box can still be read.
        saveCache();
        Utils.hideInput(this);
        super.onDestroy();
    }

    private void saveCache() {
        sendContent = commentEdit.getText().toString().trim();
        // Nothing is cached after a successful send, without a note, or for blank text; an earlier
        // draft for the note is dropped in those cases.
        if (isSended || mNote == null || StringUtils.isEmpty(sendContent)) {
            if (mNote != null) {
                cacheMap.remove(mNote.getId());
            }
            return;
        }
        cacheMap.put(mNote.getId(), sendContent);
    }

    @Override
    public void onSoftKeyBoardChange(int softKeybardHeight, boolean visible) {
        LogUtil.e("onSoftKeyBoardChange", visible + "");
        if (isShowedKeyBoard && !visible) {
            onBackPressed();
        } else if (visible) {
            isShowedKeyBoard = visible;
            keyBoardY = commentSendLayout.getTop();
            ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.show_keybord, mNote));
        }
    }

    /**
     * Does nothing when the user is not logged in. Notes marked private with "N" only show a
     * toast; a null note still opens the screen, where sending then does nothing.
     */
    public static void launchActivity(Context ctx, NoteVO noteVO) {
        if (Utils.isLogin(ctx)) {
            if (noteVO != null && "N".equals(noteVO.getIsPublic())) {
                ToastUtil.show(ApplicationEx.getInstance(), "动态已设为私密，你不能评论哟！");
            } else {
                Bundle bundle = new Bundle();
                bundle.putParcelable("vo", noteVO);
                Utils.jumpUI(ctx, FeedQuickReplyActivity.class, bundle);
            }
        }
    }
}
