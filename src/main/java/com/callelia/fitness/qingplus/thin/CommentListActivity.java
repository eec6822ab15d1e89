/*
 * Shows the paged discussion thread for one item, named by the "id" extra, and lets the user post,
 * reply to, like and delete comments. ListPageHelper drives loading through loadData, and
 * parseData turns each response into epoxy models: hot comments first, then a separator row on the
 * first page, then regular comments. Row taps arrive in notifyModelsChanged, which records the row
 * whose more menu was opened in clickedModel. Reply and delete requests arrive as RxBus events and
 * act only when their comment id matches that row. The reply target (receiveId, receiveName) is
 * shared by comment, the backspace handler, sendComment and sendComplete.
 */
package com.callelia.fitness.qingplus.thin;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModel;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.CommonViewModel;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.thin.dto.SchemeCommentDto;
import com.callelia.fitness.qingplus.thin.dto.SchemeCommentListDto;
import com.callelia.fitness.qingplus.thin.models.CommentModel;
import com.callelia.fitness.qingplus.thin.models.CommentModel_;
import com.callelia.fitness.qingplus.thin.remote.ThinService;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.popupwindow.CommonMorePopWindow;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CommentListActivity extends BaseActivity implements View.OnClickListener, ListPageHelper.OnDataLoadListener, AdapterNotifyListener {

    /**
     * RxBus tag that delivers a SchemeCommentDto to replyPlanComment; it is public so senders
     * outside this class can use it.
     */
    public static final String TAG_EVENT_REPLY = "EVENT_PLAN_COMMENT_REPLY";

    /**
     * Extras keys; launchActivity writes both and init reads them.
     */
    static final String BUNDLEKEY_ID = "id";
    static final String BUNDLEKEY_CANCOMMENT = "canComment";

    @Inject
    ThinService thinService;

    /**
     * Created in initView; it holds the page index and the empty-list flag that loadData,
     * parseData and sendComment read.
     */
    ListPageHelper listPageHelper;
    BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    @BindView(R.id.view_prohibited_comment)
    View viewProhibitedComment;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.edit_comment)
    EditText editComment;
    @BindView(R.id.title_page_name)
    TextView titlePageName;
    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.pull_refresh_layout)
    SwipeRefreshLayout pullRefreshLayout;

    private String id;

    /**
     * Cursor sent with every page request; it is reset to empty on each refresh.
     */
    private String lastid;
    /**
     * Captured at each refresh and sent unchanged with every later page request until the next
     * refresh.
     */
    private long time;

    private boolean canComment;

    private String sendContent;// 评论内容
    private String receiveId;// 被评论人的ID
    private String receiveName;

    protected InputMethodManager inputManager;
    /**
     * The row whose more menu was opened last; deleteComment sets it back to null once a deletion
     * succeeds.
     */
    private CommentModel_ clickedModel;

    /**
     * Separator row placed above the regular comments on the first page. Refresh clears it, and
     * sendComment inserts new comments directly after it.
     */
    CommonViewModel separateViewModel;

    @Override
    public void onDestroy() {

        RxBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @Override
    public void finish() {

        RxBus.getDefault().unregister(this);

        super.finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Injection must run before initView, because initView's first refresh already calls
        // thinService.
        getActivityComponent().inject(this);

        RxBus.getDefault().register(this);

        // Expects the bundle that launchActivity builds.
        Bundle bundle = getIntent().getExtras();

        id = bundle.getString(BUNDLEKEY_ID);
        // Commenting stays allowed when the extra is absent.
        canComment = bundle.getBoolean(BUNDLEKEY_CANCOMMENT, true);
        editComment.setEnabled(canComment);

        inputManager = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);

        initView();

        setListener();
    }

    private void initView() {

        titlePageName.setText("讨论吧");
        listPageHelper = new ListPageHelper(pullRefreshLayout, recyclerView, adapter, this);
        listPageHelper.setEmptyModel(new EmptyDataEpoxyModel_().image(R.mipmap.common_img_blank7).text("无人区，沙漠一般寂静..."));
        // The first refresh requests page one through the loadData callback.
        listPageHelper.onRefresh();
        editComment.setEnabled(canComment);
    }

    /**
     * 隐藏输入法
     */
    protected boolean hideKeyboard() {

        // Returns true whenever the soft input mode is not STATE_HIDDEN, even when no view has
        // focus and nothing was actually hidden.
        boolean hidden = false;
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null) {
                this.inputManager.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            hidden = true;
        }
        return hidden;
    }

    /**
     * 事件监听
     */
    private void setListener() {

        // The overlay gets a listener only when commenting is off; onClick then shows the toast
        // saying the discussion is limited to challengers.
        if (!canComment) {
            viewProhibitedComment.setOnClickListener(this);
        }


        titleLeft.setOnClickListener(this);
        btnSend.setOnClickListener(this);

        editComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Send is enabled only while the field is non-empty according to
                // StringUtils.isEmpty.
                btnSend.setEnabled(!StringUtils.isEmpty(editable.toString()));
            }
        });

        editComment.setOnKeyListener((view, keyCode, keyEvent) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
            /* Backspace inside the "@name：" prefix removes the whole prefix and the reply target */
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    // Caret position before the deletion happens.
                    int selectionStart = editComment.getSelectionStart();

                    int lastPos = 0;
                    if (!StringUtils.isEmpty(receiveName)) {
                        // Rebuilds the exact prefix that comment inserted, including the
                        // full-width colon.
                        String tempName = "@" + receiveName + "：";
                        lastPos = editComment.getText().toString().indexOf(tempName, lastPos);

                        if (lastPos != -1) {
                            // Example: receiveName "Ann" and text "@Ann：hi" give a 5-character
                            // prefix at index 0. A caret at 3, or at 5 right after the colon,
                            // deletes the prefix, leaving "hi" with the caret at 0. A caret at 6
                            // falls through to an ordinary backspace.
                            if (selectionStart != 0 && selectionStart >= lastPos
                                    && selectionStart <= (tempName.length() + lastPos)) {
                                String tempContent = editComment.getText().toString();
                                editComment.setText(String
                                        .format("%s%s", tempContent.substring(0, lastPos),
                                                tempContent.substring(
                                                        tempName.length() + lastPos)));
                                editComment.setSelection(lastPos);
                                receiveName = "";
                                receiveId = "";
                                // Consuming the key stops the EditText from also deleting a
                                // character.
                                return true;
                            } else {
                                lastPos = editComment.length() + lastPos;
                            }
                        }
                    }
                }
            }
            // Other keys and ordinary backspaces are left to the EditText.
            return false;
        });
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.btn_send:
                sendComment();
                break;
            case R.id.view_prohibited_comment:
                ToastUtil.show("本次讨论 仅向挑战者开放");
                break;
        }
    }

    @Override
    public void loadData(boolean isRefresh) {

        // A refresh resets the cursor, drops the separator so parseData builds a fresh one, and
        // pins a new query time.
        if (isRefresh) {
            lastid = "";
            separateViewModel = null;
            time = DateUtils.getCurrentLong();
        }

        // The page index comes from listPageHelper, and the subscription is tracked by mRxManager.
        // An error stops the refresh spinner and shows the server message; a success hands the
        // built models to ensureList.
        mRxManager.add(thinService.getCommentList(id, ApplicationEx.getInstance().getServerId(), time, listPageHelper.getPageIndex(), lastid).subscribe(new ResponseSubscriber<SchemeCommentListDto>() {
            @Override
            public void responseOnError(String message) {
                listPageHelper.setSwipeRefreshLoadedState();
                ToastUtil.show(message);
            }

            @Override
            public void responseOnNext(SchemeCommentListDto commentVOs) {

                listPageHelper.ensureList(parseData(commentVOs));
            }
        }));
    }

    private List<EpoxyModel<?>> parseData(SchemeCommentListDto schemeCommentListDto) {

        List<EpoxyModel<?>> modelList = new ArrayList<>();

        // Hot comments are prepended whenever the response contains them, on any page.
        List<SchemeCommentDto> hotList = schemeCommentListDto.getHotDtoList();
        if (!Utils.isListEmpty(hotList)) {
            modelList.addAll(toCommentModels(hotList));
        }

        List<SchemeCommentDto> commentDtoList = schemeCommentListDto.getDtoList();
        // Example: a first page with 2 hot and 3 regular comments yields 6 models: hot, hot,
        // separator, then the 3 regular ones. Later pages get no separator, and a first page with
        // no regular comments gets none either.
        if (listPageHelper.getPageIndex() == listPageHelper.getFirstPage()) {
            if (!Utils.isListEmpty(commentDtoList)) {
                // The separator is created lazily and kept in the field so sendComment can insert
                // after it.
                if (separateViewModel == null) {
                    separateViewModel = new CommonViewModel(R.layout.model_new_comment_tag);
                }
                modelList.add(separateViewModel);
            }
        }

        modelList.addAll(toCommentModels(commentDtoList));

        return modelList;
    }

    private List<EpoxyModel<?>> toCommentModels(List<SchemeCommentDto> list) {

        List<EpoxyModel<?>> modelList = new ArrayList<>();
        if (!Utils.isListEmpty(list)) {
            for (int i = 0, size = list.size(); i < size; i++) {
                SchemeCommentDto schemeCommentDto = list.get(i);
                // Registering this activity as listener routes row taps to notifyModelsChanged.
                CommentModel commentModel = new CommentModel_().item(schemeCommentDto).listener(this);
                modelList.add(commentModel);
            }
        }
        return modelList;
    }

    @Override
    public void notifyModelsChanged(int type, EpoxyModel<?> model) {

        // When commenting is off, every row action only shows the restriction toast.
        if (!canComment) {
            ToastUtil.show("本次讨论 仅向挑战者开放");
            return;
        }

        if (model instanceof CommentModel_) {
            switch (type) {
                // Action type 1 is a like and type 2 opens the more menu; other types and
                // non-comment models are ignored.
                case 1:// 点赞
                    praise((CommentModel_) model);
                    break;
                case 2:// 更多菜单
                    // Remembered so that later reply and delete events can be matched against this
                    // row.
                    clickedModel = (CommentModel_) model;
                    CommonMorePopWindow.getPlanCommentMorePopWindow(this, titleLeft, clickedModel.item());
                    break;
            }
        }
    }

    @RxBusReact(clazz = SchemeCommentDto.class, tag = TAG_EVENT_REPLY)
    public void replyPlanComment(SchemeCommentDto commentDto, String tag) {
        // Routed through comment, which ignores events for any other row.
        comment(commentDto);
    }

    @RxBusReact(clazz = SchemeCommentDto.class, tag = "EVENT_REMOVECOMMENT")
    public void removeComment(SchemeCommentDto commentVO, String tag) {
        deleteComment(commentVO);
    }

    //===================================评论点赞相关=================================================
    private void praise(CommentModel_ model) {

        // The row is rebound locally before the request; only a successful response produces a
        // toast, showing the server's text.
        adapter.notifyModelChanged(model);
        mRxManager.add(thinService.getCommentPraise(model.item().getId(), id, ApplicationEx.getInstance().getServerId(), "1").subscribe(new ResponseSubscriber<String>() {
            @Override
            protected void responseOnNext(String s) {
                ToastUtil.show(s);
            }

            @Override
            protected void responseOnError(String message) {

            }
        }));
    }

    // 删除本地数据和删除服务端数据
    private void deleteComment(SchemeCommentDto commentDto) {

        // Ignores the event when no row was remembered or when it names a different comment.
        if (clickedModel == null || commentDto == null) {
            return;
        }

        final SchemeCommentDto item = clickedModel.item();
        if (!commentDto.getId().equals(item.getId())) {
            return;
        }

        // The progress dialog is dismissed on both success and error.
        showProgressDialog();
        mRxManager.add(thinService.deletePlanComment(item.getId(), id).subscribe(new ResponseSubscriber<String>() {
            @Override
            protected void responseOnNext(String s) {
                dismissProgressDialog();
                // The local row is removed only after the server confirms the deletion.
                adapter.removeModel(clickedModel);
                clickedModel = null;
                ToastUtil.show("删除成功");
            }

            @Override
            protected void responseOnError(String message) {
                dismissProgressDialog();
                ToastUtil.show(message);
            }
        }));
    }

    private void comment(SchemeCommentDto commentDto) {

        if (clickedModel == null || commentDto == null) {
            return;
        }

        final SchemeCommentDto item = clickedModel.item();
        if (!commentDto.getId().equals(item.getId())) {
            return;
        }

        // Replying to one's own comment clears the reply target and returns without opening the
        // keyboard.
        receiveId = item.getSenderid();
        if (receiveId.equals(applicationEx.getServerId())) {
            receiveName = "";
            receiveId = "";
            return;
        }

        Utils.showInput(this);

        // The prefix is rebuilt only when the target changes; choosing the same target again
        // leaves the typed text untouched.
        if (StringUtils.isEmpty(receiveName) || !receiveName.equals(item.getSendernickname())) {
            receiveName = item.getSendernickname();
            String name = String.format("@%s：", receiveName.trim());

            SpannableString string = new SpannableString(name);

            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary));
            // Colors the whole "@name：" prefix. setText then replaces anything already typed.
            string.setSpan(colorSpan, 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            editComment.setText(string);
            editComment.setSelection(editComment.getText().toString().length());
        }
    }


    private void sendComment() {

        // The sent text includes any "@name：" prefix.
        sendContent = editComment.getText().toString();

        if (StringUtils.isEmpty(sendContent)) {
            ToastUtil.show("请填写评论内容");
            return;
        }

        Utils.hideInput(this);

        showProgressDialog();
        // receiveId is empty or unset when the comment is not a reply.
        mRxManager.add(thinService.postComment(sendContent, id, receiveId,
                applicationEx.getServerId()).subscribe(new ResponseSubscriber<String>(){
            @Override
            protected void responseOnNext(String s) {

                UserModel currentUser = applicationEx.getCurrentUser();

                dismissProgressDialog();

                SchemeCommentDto schemeCommentDto = new SchemeCommentDto();
                schemeCommentDto.setContent(sendContent);
                schemeCommentDto.setSenderpic(currentUser.getAvatarUrl());
                schemeCommentDto.setSendernickname(currentUser.getNickName());
                schemeCommentDto.setCreatetime(DateUtils.getCurrentTime());
                // The server's response string becomes the new comment's id, and the row is built
                // from the current user so it appears without a reload.
                schemeCommentDto.setId(s);
                schemeCommentDto.setSenderid(currentUser.getServerId());
                // The reply fields must be copied before sendComplete clears them.
                schemeCommentDto.setReceiveid(receiveId);
                schemeCommentDto.setReceivename(receiveName);
                schemeCommentDto.setTarentoType(currentUser.getTarentoType());
                sendComplete();

                CommentModel commentModel = new CommentModel_().item(schemeCommentDto).listener(CommentListActivity.this);

                // Placement: if a separator exists, the comment goes right after it, below any hot
                // comments. If the list shows its empty placeholder, the list is cleared to hold
                // only this comment. Otherwise it goes before the first model.
                if (separateViewModel == null) {
                    if (listPageHelper.isListEmpty()) {
                        adapter.clear();
                        adapter.addModel(commentModel);
                        listPageHelper.setListEmpty(false);
                    } else {
                        adapter.insertModelBefore(commentModel, adapter.getAlltModel().get(0));
                    }
                } else {
                    adapter.insertModelAfter(commentModel, separateViewModel);
                }

            }

            @Override
            protected void responseOnError(String message) {
                dismissProgressDialog();
                ToastUtil.show(message);
            }
        }));
    }

    private void sendComplete() {

        // The null check guards against views that are no longer bound.
        if (editComment != null) {
            Utils.hideInput(this);
            editComment.setText("");
            editComment.setHint("");
            receiveName = "";
            receiveId = "";
        }
    }

    /**
     * Packs both extras read by init and opens the screen through Utils.jumpUI.
     */
    public static void launchActivity(Context context, String id, boolean canComment) {

        Bundle bundle = new Bundle();
        bundle.putString(BUNDLEKEY_ID, id);
        bundle.putBoolean(BUNDLEKEY_CANCOMMENT, canComment);
        Utils.jumpUI(context, CommentListActivity.class, bundle);
    }
}
