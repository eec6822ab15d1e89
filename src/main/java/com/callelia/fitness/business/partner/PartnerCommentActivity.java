/*
 * Shows the comments on one partner hero record in a fragment and posts new comments typed into
 * the bottom edit box. init fills the routed ids, adds the fragment only when partnerHeroId is
 * non-empty, and ties the send button's enabled state to the text. While the screen is resumed it
 * is registered with ClassConcrete, and a tapped comment arriving there sets the reply target that
 * sendComment uses. A successful send clears the box and the reply target, and appends a locally
 * built copy of the comment to the fragment.
 */
package com.callelia.fitness.business.partner;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alveren.stcore.RxManager;
import com.alveren.stcore.net.ResponseSubscriber;
import com.alveren.stcore.router.QJRouter;
import com.callelia.fitness.R;
import com.callelia.fitness.business.partner.fragment.PartnerCommentFragment;
import com.callelia.fitness.business.partner.vo.PartnerCommentVO;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.ClassObserver;
import com.callelia.fitness.util.observer.EventBean;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

public class PartnerCommentActivity extends BaseActivity implements ClassObserver {

    @Autowired
    String partnerHeroId;

    @Autowired
    String partnerAId;

    @Autowired
    String partnerBId;

    @BindView(R.id.comment_edit)
    EditText commentEdit;

    @BindView(R.id.comment_send_btn)
    Button commentSendBtn;

    private PartnerCommentFragment mPartnerCommentFragment;

    // 给谁回复过
    private String mRemarkId = "";
    /**
     * Both fields stay empty for a top-level comment. onDataUpdate fills them when the user taps
     * someone else's comment, and only a successful send resets them, so a failed send keeps the
     * reply target.
     */
    private String mRemarkName = "";

    /**
     * Built before the request is sent and read in the success callback. A second send started
     * before the first returns replaces it, so both callbacks append the later copy.
     */
    private PartnerCommentVO mPartnerCommentDto;

    /**
     * Holds the request subscription started in sendComment and is cleared in onDestroy.
     */
    private RxManager mRxManager = new RxManager();

    private MineService mineService = new MineService();

    @Override
    public int getLayoutId() {
        return R.layout.activity_partner_comment;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registering here and removing in onPause means comment taps are handled only while this
        // screen is in the foreground.
        ClassConcrete.getInstance().addObserver(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        ClassConcrete.getInstance().removeObserver(this);
    }

    @Override
    public void onDestroy() {
        // Clears the subscriptions added by sendComment before the activity is torn down.
        mRxManager.clear();
        super.onDestroy();
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("评论");
        mTitleBar.setBottomEditTextControl();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Must run before the partnerHeroId check, because it fills the @Autowired fields that the
        // check reads.
        QJRouter.inject(this);

        // With no hero id no fragment is created, and the null check in the send callback then
        // skips adding the comment to the list.
        if (!StringUtils.isEmpty(partnerHeroId)) {
            getPartnerCommentFragment();
        } 

        setListener();
    }

    /**
     * Creates and attaches the fragment only on the first call, and returns the same instance
     * after that.
     */
    private PartnerCommentFragment getPartnerCommentFragment() {
        if (mPartnerCommentFragment == null) {
            mPartnerCommentFragment = PartnerCommentFragment.newInstance(partnerHeroId);
            replaceFragment(mPartnerCommentFragment, 0, false);
        }
        return mPartnerCommentFragment;
    }

    private void setListener() {
        commentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = commentEdit.getText().toString();
                // Keeps the send button disabled while the box is empty.
                commentSendBtn.setEnabled(!StringUtils.isEmpty(str));
            }
        });
    }

    @OnClick(R.id.comment_send_btn)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comment_send_btn:
                sendComment();
                break;
        }
    }

    @Override
    public void postDataUpdate(Object o) {

    }

    @Override
    public boolean onDataUpdate(Object object) {
        boolean result = false;
        EventBean bean = (EventBean) object;
        // Only type 1 events from a comment's bottom_layout are handled. For them the method
        // returns true, and for every other event it returns false.
        if (bean.getType() == 1) {
            //如果是评论
            if(bean.getClickId() == R.id.bottom_layout){
                PartnerCommentVO dto = (PartnerCommentVO) bean.getObj();
                commentEdit.setHint("@" + dto.getCommname() + ":");
                // Tapping one's own comment still changes the hint, but it leaves the reply target
                // and focus unchanged.
                if (!dto.getCommuseid().equals(applicationEx.getServerId())) {
                    mRemarkId = dto.getCommuseid();
                    mRemarkName = dto.getCommname();
                    commentEdit.setFocusable(true);
                    commentEdit.setFocusableInTouchMode(true);
                    commentEdit.requestFocus();
                    Utils.showInput(this,commentEdit);
                }
                result = true;
            }
        }

        return result;
    }

    private void sendComment() {

        String content = commentEdit.getText().toString();

        // Acts as a second guard next to the disabled button and shows an inline error instead of
        // sending.
        if (StringUtils.isEmpty(content)) {
            setEditError(commentEdit, "评论不能为空");
            return;
        }

        // The reply name is prepended to the text that is sent, for example reply target "Tom" and
        // text "hi" give "@Tom: hi".
        if (!StringUtils.isEmpty(mRemarkName)) {
            content = "@" + mRemarkName + ": " + content;
        }

        showProgressDialog();

        UserModel userModel = applicationEx.getCurrentUser();
        JSONObject params = new JSONObject();
        try {
            params.put("name", userModel.getNickName());
            params.put("sex", userModel.getGender());
            params.put("logo", userModel.getAvatarUrl());
            // Holds an empty string for a top-level comment.
            params.put("orguserid", mRemarkId);
            params.put("partnerdetailsid", partnerHeroId);
            params.put("useraid", partnerAId);
            params.put("userbid", partnerBId);
            params.put("content", content);
        } catch (JSONException e) {
            // If building the JSON fails, only a stack trace is printed, and the request still
            // goes out with whatever fields were already set.
            e.printStackTrace();
        }
        // This copy mirrors what was sent, uses the device's current time, and lets the list show
        // the new comment without reloading.
        mPartnerCommentDto = new PartnerCommentVO();
        mPartnerCommentDto.setCommlogo(userModel.getAvatarUrl());
        mPartnerCommentDto.setCommname(userModel.getNickName());
        mPartnerCommentDto.setCommsex(userModel.getGender());
        mPartnerCommentDto.setCommuseid(applicationEx.getServerId());

        mPartnerCommentDto.setDate(DateUtils.getCurrentTime());
        mPartnerCommentDto.setContent(content);

        mRxManager.add(mineService.saveHeroComment(params)
                .subscribe(new ResponseSubscriber<String>() {

                    @Override
                    protected void responseOnNext(String response) {
                        // On success the box, the hint and the reply target are all reset, and the
                        // keyboard is hidden.
                        dismissProgressDialog();
                        commentEdit.setText("");
                        commentEdit.setHint("");
                        commentEdit.clearFocus();

                        mRemarkId = "";
                        mRemarkName = "";
                        Utils.HideKeyboard(commentEdit);
                        if (mPartnerCommentFragment != null) {
                            mPartnerCommentFragment.addComment(mPartnerCommentDto);
                        }
                    }

                    @Override
                    protected void responseOnError(int code, String message) {
                        // On failure the typed text and the reply target are kept, so the user can
                        // press send again.
                        dismissProgressDialog();
                        ToastUtil.show(message);
                    }

                }));
    }

}
