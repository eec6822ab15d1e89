/*
 * Shows a paged discussion list for one item id, lets the user praise, reply to or delete a
 * comment, and posts new comments through ThinService. ListPageHelper receives this activity as
 * its data-load listener and supplies the page index that loadData sends. parseData turns each
 * response into comment rows, putting hot comments first and adding a separator before the regular
 * comments of the first page. Row actions arrive through notifyModelsChanged, which stores the
 * tapped row in clickedModel; reply and delete requests then arrive as RxBus events and take
 * effect only when their comment id matches that row. The reply target is held in receiveId and
 * receiveName, which are shared by the edit-box prefix, the delete-key handler and sendComment.
 */
package com.callelia.fitness.business.thin;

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

import com.airbnb.epoxy.EpoxyModel;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.thin.dto.SchemeCommentDto;
import com.callelia.fitness.business.thin.dto.SchemeCommentListDto;
import com.callelia.fitness.business.thin.models.CommentModel_;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.CommonViewModel;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;
import rx.Subscription;

public class CommentListActivity extends BaseActivity implements View.OnClickListener,ListPageHelper.OnDataLoadListener,AdapterNotifyListener{

    /**
     * Extra keys that launchActivity writes and init reads back; canComment defaults to true when
     * its key is absent.
     */
    static final String BUNDLEKEY_ID = "id";
    static final String BUNDLEKEY_CANCOMMENT = "canComment";

    @Inject
    ThinService thinService;

    @BindView(R.id.pull_refresh_layout)
    SwipeRefreshLayout pullRefreshLayout;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    ListPageHelper listPageHelper;
    /**
     * Holds the list rows; praise, delete and send update rows here directly instead of reloading
     * the list.
     */
    BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    @BindView(R.id.btn_send)
    Button btnSend;

    @BindView(R.id.view_prohibited_comment)
    View viewProhibitedComment;

    @BindView(R.id.edit_comment)
    EditText editComment;
    /**
     * Id of the discussion being shown; it is sent with every list, praise, delete and post
     * request.
     */
    private String id;
    /**
     * Cursor sent with each page request; a refresh resets it to empty.
     */
    private String lastid;

    /**
     * When false, commenting is blocked: the edit box is disabled, tapping the blocking view shows
     * a toast, and every row action is refused.
     */
    private boolean canComment;

    protected InputMethodManager inputManager;

    /**
     * Timestamp taken on each refresh and sent with every later page, so all pages of one load
     * share the same moment.
     */
    private long time;
    /**
     * Text captured at send time; the success callback builds the local comment from it.
     */
    private String sendContent;
    /**
     * Sender id of the comment being replied to; it is null before any reply starts and empty
     * after a reply target is cleared.
     */
    private String receiveId;
    private String receiveName;

    /**
     * Row most recently reported with action 2; reply and delete events act only on the comment
     * with this row's id.
     */
    private CommentModel_ clickedModel;

    /**
     * Separator row placed before the regular comments of the first page; it is null until such a
     * page arrives and after each refresh, and it decides where sendComment inserts a new row.
     */
    CommonViewModel separateViewModel;

    /**
     * RxBus tag for the reply requests that replyPlanComment handles.
     */
    public static final String TAG_EVENT_REPLY = "EVENT_PLAN_COMMENT_REPLY";

    @Override
    public void onDestroy() {
        // Unregistered both here and in finish, matching the register call in init.
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void finish() {
        RxBus.getDefault().unregister(this);
        super.finish();
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("讨论吧");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getActivityComponent().inject(this);

        // Registering is what lets the RxBusReact methods below receive reply and delete events.
        RxBus.getDefault().register(this);

        Bundle bundle = getIntent().getExtras();
        id = bundle.getString(BUNDLEKEY_ID);
        canComment = bundle.getBoolean(BUNDLEKEY_CANCOMMENT, true);
        editComment.setEnabled(canComment);
        // Kept for hideKeyboard.
        inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        initView();
        setListener();

    }

    private void initView() {
        listPageHelper = new ListPageHelper(pullRefreshLayout, recyclerView, adapter, this);
        listPageHelper.setEmptyModel(new EmptyDataEpoxyModel_().image(R.mipmap.common_img_blank7).text("无人区，沙漠一般寂静..."));
        // Starts the first load as a refresh.
        listPageHelper.onRefresh();
        editComment.setEnabled(canComment);
    }

    protected boolean hideKeyboard() {
        // Compares the whole softInputMode value, so any mode other than exactly the hidden state
        // returns true, even when no view has focus to hide the keyboard from.
        if ((getWindow().getAttributes().softInputMode) != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null) {
                inputManager.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            return true;
        }
        return false;
    }

    private void setListener() {
        // The blocking view gets a click handler only when comments are not allowed, so tapping it
        // shows a toast.
        if(!canComment){
            viewProhibitedComment.setOnClickListener(this);
        }
        btnSend.setOnClickListener(this);
        editComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Send is enabled only while the box holds text.
                btnSend.setEnabled(!StringUtils.isEmpty(s.toString()));
            }
        });
        // Deleting inside the "@name：" reply prefix removes the whole prefix and the reply target
        editComment.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    int index = editComment.getSelectionStart();
                    // Applies only while a reply target is set; the prefix is searched from the
                    // start of the text, so only its first occurrence counts.
                    if(!StringUtils.isEmpty(receiveName)){
                        String repley = "@"+receiveName + "：";
                        int start = editComment.getText().toString().indexOf(repley,0);
                        if(start != -1 ){
                            int end = start+repley.length();
                            // A cursor at position 0 falls through to the default key handling.
                            if(index != 0){
                                // Example: receiveName "Ann" and text "@Ann：hi" give start 0 and
                                // end 5; a delete with the cursor anywhere from 1 to 5 leaves
                                // "hi", puts the cursor at 0 and clears the reply target.
                                if((index>=start && index<=end)){
                                    String comment = editComment.getText().toString();
                                    String s = comment.substring(0, start);
                                    String s2 = comment.substring(end);
                                    editComment.setText(String.format("%s%s", s, s2));
                                    editComment.setSelection(start);

                                    receiveName = "";
                                    receiveId = "";
                                    // Returning true consumes the key, so the default
                                    // single-character delete does not also run.
                                    return true;
                                }
                            }
                            int length = editComment.length();
                        }

                    }
                }
            }
            // Any other key, and any delete outside the prefix, gets the default handling.
            return false;
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_prohibited_comment:
                ToastUtil.show("本次讨论 仅向挑战者开放");
                break;
            case R.id.btn_send:
                sendComment();
                break;
        }
    }

    @Override
    public void loadData(boolean isRefresh) {
        // A refresh restarts paging: it clears the cursor, drops the separator so it is rebuilt,
        // and takes a new timestamp.
        if (isRefresh) {
            lastid = "";
            separateViewModel = null;
            time = DateUtils.getCurrentLong();
        }

        // The page index comes from the helper, so the same call serves both the first page and
        // later pages.
        Subscription subscription = thinService.getCommentList(id, ApplicationEx.getInstance().getServerId(), time, listPageHelper.getPageIndex(), lastid)
                .subscribe(new ResponseSubscriber<SchemeCommentListDto>() {
                    @Override
                    protected void responseOnNext(SchemeCommentListDto schemeCommentListDto) {
                        List<EpoxyModel<?>> models = parseData(schemeCommentListDto);
                        listPageHelper.ensureList(models);
                    }

                    @Override
                    protected void responseOnError(int erroCode, String erroMessage) {
                        ToastUtil.show(erroMessage);
                        listPageHelper.setSwipeRefreshLoadedState();
                    }
                });
        // Kept in mRxManager along with this screen's other requests.
        mRxManager.add(subscription);
    }

    private List<EpoxyModel<?>> parseData(SchemeCommentListDto schemeCommentListDto) {
        List<EpoxyModel<?>> models = new ArrayList<>();
        // Hot comments come first on any page that returns them.
        List<SchemeCommentDto> hotDtoList = schemeCommentListDto.getHotDtoList();
        if(!Utils.isListEmpty(hotDtoList)){
            models.addAll(toCommentModels(hotDtoList));
        }

        List<SchemeCommentDto> dtoList = schemeCommentListDto.getDtoList();

        // Example: a first page with 2 hot and 3 regular comments yields hot, hot, separator, then
        // the 3 regular rows; a later page yields only its own rows, and a first page with no
        // regular comments gets no separator.
        if(listPageHelper.getPageIndex() == listPageHelper.getFirstPage() &&
                !Utils.isListEmpty(dtoList)){
            // The same separator instance is reused until the next refresh sets it to null, so
            // sendComment can insert rows after it.
            if(separateViewModel == null){
                separateViewModel = new CommonViewModel(R.layout.model_new_comment_tag);
            }
            models.add(separateViewModel);
        }

        models.addAll(toCommentModels(dtoList));
        return models;
    }

    private List<EpoxyModel<?>> toCommentModels(List<SchemeCommentDto> dtoList){
        List<EpoxyModel<?>> commentModels = new ArrayList<>();
        // An empty input gives an empty list, so callers can add the result without checking.
        if(Utils.isListEmpty(dtoList)){
            return commentModels;
        }

        SchemeCommentDto schemeCommentDto;
        for(int i = 0 ,len = dtoList.size();i<len;i++){
            schemeCommentDto = dtoList.get(i);
            // Each row reports taps back to this activity through notifyModelsChanged.
            commentModels.add(new CommentModel_().item(schemeCommentDto).listener(this));
        }
        return commentModels;
    }

    @Override
    public void notifyModelsChanged(int action, EpoxyModel<?> epoxyModel) {
        // This check runs before the action is examined, so praising and selecting are both
        // refused while commenting is closed.
        if(!canComment){
            ToastUtil.show("本次讨论 仅向挑战者开放");
            return ;
        }
        if (epoxyModel instanceof CommentModel_) {
            switch (action) {
                // Action 1 praises the row; action 2 only remembers it, so a following reply or
                // delete event knows its target; other actions and rows of other types are
                // ignored.
                case 1:
                    praise((CommentModel_) epoxyModel);
                    break;
                case 2:
                    clickedModel = (CommentModel_) epoxyModel;
                    break;
            }
        }
    }

    /**
     * Reached through RxBus with tag TAG_EVENT_REPLY; nothing happens unless the comment matches
     * clickedModel.
     */
    @RxBusReact(clazz = SchemeCommentDto.class, tag = TAG_EVENT_REPLY)
    public void replyPlanComment(SchemeCommentDto commentDto,String tag){
        comment(commentDto);
    }

    /**
     * Reached through RxBus with the remove tag; it follows the same matching rule as replies.
     */
    @RxBusReact(clazz = SchemeCommentDto.class, tag = "EVENT_REMOVECOMMENT")
    public  void removeComment(SchemeCommentDto commentDto,String tag){
        deleteComment(commentDto);
    }

    private void praise(CommentModel_ commentModel) {
        // The row is refreshed before the request is sent, and the error callback does nothing.
        adapter.notifyModelChanged(commentModel);
        Subscription subscription = thinService.getCommentPraise(commentModel.item().getId(), id, ApplicationEx.getInstance().getServerId(), "1")
                .subscribe(new ResponseSubscriber<String>() {

                    @Override
                    protected void responseOnNext(String s) {
                        ToastUtil.show(s);
                    }

                    @Override
                    protected void responseOnError(int erroCode, String erroMessage) {

                    }
                });
        mRxManager.add(subscription);
    }

    private void deleteComment(SchemeCommentDto replyItem){
        if (clickedModel != null && replyItem != null) {
            SchemeCommentDto commentDto = clickedModel.item();
            // Events for any other comment are ignored; ids are compared with equals.
            if (!replyItem.getId().equals(commentDto.getId())) {
                return ;
            }
            showProgressDialog();
            Subscription subscription = thinService.deletePlanComment(commentDto.getId(), id).subscribe(new ResponseSubscriber<String>() {

                @Override
                protected void responseOnNext(String s) {
                    dismissProgressDialog();
                    // On success the row is removed locally and the selection is cleared; on error
                    // both stay as they were.
                    adapter.removeModel(clickedModel);
                    clickedModel = null;
                    ToastUtil.show("删除成功");
                }

                @Override
                protected void responseOnError(int erroCode, String erroMessage) {
                    dismissProgressDialog();
                    ToastUtil.show(erroMessage);
                }
            });
            mRxManager.add(subscription);

        }
    }

    private void comment(SchemeCommentDto replyItem) {

        if (clickedModel != null && replyItem != null) {
            SchemeCommentDto commentDto = clickedModel.item();
            if (!replyItem.getId().equals(commentDto.getId())) {
                return ;
            }

            // receiveId is set before the self check, so it already holds the target when the
            // prefix is skipped for a nickname that is already set.
            receiveId = commentDto.getSenderid();
            // Replying to your own comment clears the target instead of adding a prefix.
            if(!receiveId.equals(applicationEx.getServerId())){
                Utils.showInput(this);
                // If the same nickname is already the target, the box keeps its current text.
                if(!StringUtils.isEmpty(receiveName) && receiveName.equals(commentDto.getSendernickname())){
                    return ;
                }
                receiveName = commentDto.getSendernickname();
                // The prefix uses the trimmed nickname in the primary color and replaces any text
                // already in the box; the cursor then moves to its end.
                String sender = String.format("@%s：", receiveName.trim());
                SpannableString ss = new SpannableString(sender);
                ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)),0,sender.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                editComment.setText(ss);
                editComment.setSelection(editComment.getText().toString().length());
            }else{
                receiveName = "";
                receiveId = "";
            }
        }
    }

    private void sendComment() {
        // Stored in a field so the success callback can reuse the exact text that was sent.
        sendContent = editComment.getText().toString();
        if (StringUtils.isEmpty(sendContent)) {
            ToastUtil.show("请填写评论内容");
            return ;
        }
        Utils.hideInput(this);
        showProgressDialog();
        // receiveId is sent as the reply target, whether it holds an id, is empty, or is still
        // null.
        Subscription subscription = thinService.postComment(sendContent, id, receiveId, applicationEx.getServerId())
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    protected void responseOnNext(String s) {
                        UserModel userModel = applicationEx.getCurrentUser();
                        dismissProgressDialog();

                        SchemeCommentDto sc = new SchemeCommentDto();
                        sc.setContent(sendContent);
                        sc.setSenderpic(userModel.getAvatarUrl());
                        sc.setSendernickname(userModel.getNickName());
                        sc.setCreatetime(DateUtils.getCurrentTime());
                        // The server's response string becomes the new comment's id.
                        sc.setId(s);
                        sc.setSenderid(userModel.getServerId());
                        sc.setReceiveid(receiveId);
                        sc.setReceivename(receiveName);
                        sc.setTarentoType(userModel.getTarentoType());
                        // Called only after sc has copied receiveId and receiveName, because
                        // sendComplete clears both.
                        sendComplete();
                        CommentModel_ commentModel = new CommentModel_().item(sc).listener(CommentListActivity.this);
                        // With a separator, the new row goes right after it, at the top of the
                        // regular comments; without one, it goes before the first row, or becomes
                        // the only row after a clear when the adapter reports itself empty.
                        if(separateViewModel == null){
                            if(adapter.isEmpty()){
                                adapter.clear();
                                adapter.addModel(commentModel);
                            }else{
                                EpoxyModel<?> firstModel = adapter.getAlltModel().get(0);
                                adapter.insertModelBefore(commentModel,(EpoxyModel<View>) firstModel);
                            }

                        }else{
                            adapter.insertModelAfter(commentModel, separateViewModel);
                        }
                    }

                    @Override
                    protected void responseOnError(int erroCode, String erroMessage) {
                        dismissProgressDialog();
                        ToastUtil.show(erroMessage);
                    }
                });
        mRxManager.add(subscription);
    }

    private void sendComplete() {
        // Does nothing if the edit box is not bound.
        if (editComment != null) {
            Utils.hideInput(this);
            editComment.setText("");
            editComment.setHint("");
            receiveName="";
            receiveId="";
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_list;
    }

    public static void launchActivity(Context context,String id,boolean canComment){
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLEKEY_ID, id);
        bundle.putBoolean(BUNDLEKEY_CANCOMMENT,canComment);
        // The keys match the ones init reads.
        Utils.jumpUI(context, CommentListActivity.class, bundle);
    }
}
