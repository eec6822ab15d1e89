/*
 * Shows one comment followed by its paged replies, and lets the user post, like and delete
 * replies. init reads the parent CommentVO from the launch extras, sets up ListPageHelper and
 * starts the first refresh. loadData then fetches pages from CommunityService, and
 * buildReplyCommentModel turns each page into epoxy rows. Row clicks arrive in
 * notifyModelsChanged, which records clickedModel; delete events arriving over RxBus act only on
 * that recorded row. The reply target in receiveId and receiveName is shared by the RxBus reply
 * handler, the edit field's key listener, sendComment and sendComplete, and a successful add or
 * delete is posted back over RxBus.
 */
package com.callelia.fitness.business.community;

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
import android.widget.EditText;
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
import com.callelia.fitness.business.community.models.ReplyCommentModel_;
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

public class ReplyCommentActivity extends BaseActivity implements
		ListPageHelper.OnDataLoadListener,AdapterNotifyListener {

	/**
	 * The ADD and REMOVE tags are received by this activity through replyPlanComment and
	 * removeComment. The two UPDATE tags are posted by it after a successful add or delete.
	 */
	public static final String TAG_EVENT_REPLY_ADD_COMMENT = "TAG_EVENT_REPLY_ADD_COMMENT";
	public static final String TAG_EVENT_REPLY_REMOVE_COMMENT = "TAG_EVENT_REPLY_REMOVE_COMMENT";
	public static final String TAG_EVENT_REPLY_ADD_UPDATE_COMMENT = "TAG_EVENT_REPLY_ADD_UPDATE_COMMENT";
	public static final String TAG_EVENT_REPLY_REMOVE_UPDATE_COMMENT = "TAG_EVENT_REPLY_REMOVE_UPDATE_COMMENT";


	@BindView(R.id.reply_comment_refreshLayout)
	SwipeRefreshLayout mSwipeRefreshLayout;
	@BindView(R.id.reply_comment_recycler)
	RecyclerView mRecyclerView;
	@BindView(R.id.comment_send_btn)
	TextView commentSendBtn;
	@BindView(R.id.comment_edit)
	EditText commentEdit;

	@Inject
	CommunityService communityService;

	/**
	 * Created only when launch extras exist; loadData depends on it and on mCommentVO.
	 */
	private ListPageHelper mListPageHelper;
	private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

	/**
	 * Parent comment from the extras; its comm count is changed locally on add and delete and
	 * shown in the title.
	 */
	private CommentVO mCommentVO;
	/**
	 * Id of the parent comment, sent as the commentId when posting a reply.
	 */
	private String currentCommentid;
	private String forumid;
	/**
	 * User a reply is addressed to. It starts as the parent's sender, is cleared when replying to
	 * one's own comment or when backspace removes the prefix, and is reset to the parent's sender
	 * by sendComplete.
	 */
	private String receiveId;
	private String receiveName;
	/**
	 * Trimmed text of the last send, kept so the success callback builds the local comment from
	 * exactly what was sent.
	 */
	private String sendContent;
	private SensitivewordFilter filter;
	/**
	 * Row last clicked in notifyModelsChanged. deleteComment only proceeds when the event's
	 * comment id matches this row, and clears it after a successful delete.
	 */
	private ReplyCommentModel_ clickedModel;

	/**
	 * Passes the comment as a Serializable extra under "commentVO", the key init reads back.
	 */
	public static void launchActivity(Context context, CommentVO commentVO){
		Bundle bundle = new Bundle();
		bundle.putSerializable("commentVO", commentVO);
		Utils.jumpUI(context, ReplyCommentActivity.class, bundle);
	}

	@Override
	protected void setTitleBar() {
		super.setTitleBar();
		this.mTitleBar.setTitleMainText("评论");
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_reply_comment;
	}

	@Override
	public void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);
		// Injection must run before communityService is used. Registering lets the @RxBusReact
		// handlers receive events; onDestroy unregisters.
		getActivityComponent().inject(this);
		RxBus.getDefault().register(this);
		Bundle extras = getIntent().getExtras();
        // Without extras no list is set up and nothing loads, but the edit field is still wired
        // below.
        if(extras != null) {
			mCommentVO = (CommentVO) extras.getSerializable("commentVO");
			forumid = mCommentVO.getForumid();
			currentCommentid = mCommentVO.getId();
			receiveId = mCommentVO.getSenderid();
			mTitleBar.setTitleMainText(mCommentVO.getComm() + "条评论");
			mListPageHelper = new ListPageHelper(mSwipeRefreshLayout, mRecyclerView, adapter, this);
			mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_().text("加载失败，请下拉刷新重试哦~").image(R.mipmap.common_img_blankxiajia));
			// Page index for getCommentInComment starts at 1.
			mListPageHelper.setFirstPage(1);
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
		mRxManager.add(communityService.getCommentInComment(mCommentVO.getId(), mListPageHelper.getPageIndex())
				.subscribe(new ResponseSubscriber<List<CommentVO>>() {
			@Override
			protected void responseOnNext(List<CommentVO> commentVOList) {
				mListPageHelper.ensureList(buildReplyCommentModel(commentVOList, isRefresh));
			}

			@Override
			protected void responseOnError(int status, String errorMsg) {
				ToastUtil.show(errorMsg);
				mListPageHelper.setSwipeRefreshLoadedState();
			}
		}));
	}

	/**
	 * On refresh the parent comment comes first (margin 0, praiseType 0), followed by each reply
	 * (margin 120, praiseType 2); later pages get only replies. For example, a refresh with 3
	 * replies yields 4 models and the next page of 3 yields 3. A null or empty list yields just
	 * the parent on refresh and nothing otherwise.
	 */
	private List<EpoxyModel<?>> buildReplyCommentModel(List<CommentVO> commentVOList, boolean isRefresh) {
		List<EpoxyModel<?>> models = new ArrayList<>();
		if (isRefresh){
			//此处添加贴文
			ReplyCommentModel_ replyCommentModel_ = new ReplyCommentModel_();
			replyCommentModel_.context(this).item(mCommentVO).marginLeft(0).praiseType(0).listener(this);
			models.add(replyCommentModel_);
		}
		if (commentVOList != null && commentVOList.size() > 0) {
			for (CommentVO commentVO : commentVOList) {
				ReplyCommentModel_ replyCommentModel_ = new ReplyCommentModel_();
				replyCommentModel_.context(this).item(commentVO).marginLeft(120).praiseType(2).listener(this);
				models.add(replyCommentModel_);
			}
		}
		return models;
	}

	private void initEditSend() {
		commentEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				// The send button is enabled only while the field holds text.
				commentSendBtn.setEnabled(!StringUtils.isEmpty(s.toString()));
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}
		});

		// Backspace inside the "@name：" prefix removes the whole prefix and the reply target
		commentEdit.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                int selectionStart = commentEdit.getSelectionStart();
                if (!StringUtils.isEmpty(receiveName)) {
                    String str = "@" + receiveName.trim() + "：";
                    int indexOf = commentEdit.getText().toString().indexOf(str, 0);
                    if (indexOf != -1) {
                        // Position 0 is excluded; any cursor from the prefix start up to just
                        // after "：" counts as inside. For example, with "@Ann：hi" the 5-char
                        // prefix sits at index 0, so a cursor at 1–5 leaves "hi" with the cursor
                        // at 0.
                        if (selectionStart != 0
                                && selectionStart >= indexOf
                                && selectionStart <= str.length() + indexOf) {

							String source = commentEdit.getText().toString();
                            commentEdit.setText(String.format("%s%s",
                                    source.substring(0, indexOf),
									source.substring((str.length() + indexOf))));
                            commentEdit.setSelection(indexOf);
                            receiveName = "";
                            receiveId = "";
                            // Consuming the key stops the default delete from also removing a
                            // character.
                            return true;
                        }
                    }
                }
            }
            return false;
		});

	}

	/**
	 * Called by the view binding's click listener on the send button.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.comment_send_btn:
				sendComment();
				break;
		}

	}

	@RxBusReact(clazz = CommentVO.class, tag = TAG_EVENT_REPLY_ADD_COMMENT)
	public void replyPlanComment(CommentVO commentVO, String typeName){
		commentEdit.setFocusable(true);
		commentEdit.requestFocus();
		comment(commentVO);
	}

	private void comment(CommentVO commentVO) {

		if(commentVO == null) return;

		// Set before the branch, so the early return for the same nickname still updates the id.
		receiveId = commentVO.getSenderid();

		if (commentVO.getSenderid().equals(applicationEx.getServerId())) {
			receiveId = "";
			receiveName = "";
		} else {
			Utils.showInput(this);
			if (!StringUtils.isEmpty(receiveName) && receiveName.equals(commentVO.getSendernickname())) {
				return;
			}
			receiveName = commentVO.getSendernickname();
			String s = String.format("@%s：", receiveName.trim());
			SpannableString spanString = new SpannableString(s);
			ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary));
			spanString.setSpan(span, 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			commentEdit.setText(spanString);
			commentEdit.setSelection(commentEdit.getText().toString().length());
			return;
		}
	}

	@RxBusReact(clazz = CommentVO.class, tag = TAG_EVENT_REPLY_REMOVE_COMMENT)
	public void removeComment(CommentVO commentVO, String typeName){
		deleteComment(commentVO);
	}

	@Override
	public void notifyModelsChanged(int click, EpoxyModel<?> model) {
		if (model instanceof ReplyCommentModel_) {
			if (click == 2) {
				ReplyCommentModel_ mReplyCommentModel = (ReplyCommentModel_)model;
				clickedModel = mReplyCommentModel;
				CommentVO commentVO = mReplyCommentModel.item();
				if (!StringUtils.isEmpty(commentVO.getCommentid())) {
					CommonMorePopWindow.getCommentCommentCommonMorePopWindow(this, mTitleBar, commentVO);
				}
			} else if (click == 1){
				ReplyCommentModel_ replyCommentModel = (ReplyCommentModel_)model;
				clickedModel = replyCommentModel;
				int praiseType = replyCommentModel.praiseType();
				praise(replyCommentModel, praiseType);
			}
		}
	}

	/**
	 * 赞操作
	 * */
	private void praise(ReplyCommentModel_ model, final int praiseType){
		// The row is redrawn before the request; the success body is ignored and an error only
		// shows a message.
		adapter.notifyModelChanged(model);
		mRxManager.add(communityService.praiseComment(model.item().getId(),model.item().getForumid(),praiseType)
				.subscribe(new ResponseSubscriber<JsonObject>() {
					@Override
					protected void responseOnNext(JsonObject jsonObject) {

					}

					@Override
					protected void responseOnError(int status, String errorMsg) {
						ToastUtil.show(errorMsg);
					}
				}));
	}


	/**
	 * Acts only if a row was clicked and its id equals the event's comment. On success it removes
	 * the row, decrements the count, updates the title and posts REMOVE_UPDATE with the event's
	 * comment.
	 */
	private void deleteComment(final CommentVO commentVO) {
		if (clickedModel == null || commentVO == null) {
			return;
		}

		// This local is the clicked row's item; its id, forum id and the row's praiseType go to
		// the delete request.
		CommentVO CommentVO = clickedModel.item();
		if (!commentVO.getId().equals(CommentVO.getId())) {
			//判断下当前需要删除的评论是否正确
			return;
		}

		showProgressDialog();
		mRxManager.add(communityService.deleteComment(CommentVO.getId(), CommentVO.getForumid(), clickedModel.praiseType())
				.subscribe(new ResponseSubscriber<JsonObject>() {
					@Override
					protected void responseOnNext(JsonObject jsonObject) {
						dismissProgressDialog();
						adapter.removeModel(clickedModel);
						clickedModel = null;
						mCommentVO.setComm(mCommentVO.getComm() - 1);
						mTitleBar.setTitleMainText(mCommentVO.getComm() + "条评论");
						ToastUtil.show("删除成功");
						RxBus.getDefault().post(commentVO, TAG_EVENT_REPLY_REMOVE_UPDATE_COMMENT);
					}

					@Override
					protected void responseOnError(int status, String errorMsg) {
						dismissProgressDialog();
						ToastUtil.show(errorMsg);
					}
				}));
	}


	/**
	 * Checks run in order: login, non-empty text, more than just the prefix, not a repeat, and no
	 * sensitive words. Only then is the keyboard hidden and the reply posted to the current
	 * target.
	 */
	private void sendComment() {
		if(!Utils.isLogin(this))  return;

		sendContent = commentEdit.getText().toString().trim();

		if(StringUtils.isEmpty(sendContent)) {
			ToastUtil.show("请填写评论内容");
			return ;
		}

		String str = sendContent;

		if(!StringUtils.isEmpty(receiveName)) {
			// With receiveName "Ann", text "@Ann：" strips to empty and is rejected, while
			// "@Ann：hi" leaves "hi" and passes.
			if(StringUtils.isEmpty(str.replace(String.format("@%s：", receiveName.trim()), "")))	{
				ToastUtil.show("请填写评论内容");
				return ;
			}
		}

		// Spaces are removed before the repeat and filter checks, so "a b" and "ab" compare equal.
		if (isRepeat(sendContent.replaceAll(" ", ""))){
			ToastUtil.show(getResources().getString(R.string.repeat_comment_tip));
			return;
		}

		if (isContaintSensitiveWord(sendContent.replaceAll(" ", ""))){
			ToastUtil.show(getResources().getString(R.string.sensitive_words_tip));
			return;
		}

        Utils.hideInput(this);
        showProgressDialog();
        addCommentToComment(receiveId,forumid,currentCommentid, sendContent, 0);
	}

	/**
	 * On success it records the sent text for isRepeat, builds a local CommentVO and clears the
	 * input. It then inserts the row right after model 0, increments the count and posts
	 * ADD_UPDATE.
	 */
	private void addCommentToComment(String receiveId,String forumId,String commentId,String content,int praiseType) {
		mRxManager.add(communityService.postCommentComment(receiveId, forumId, commentId, content, praiseType)
				.subscribe(new ResponseSubscriber<JsonObject>() {
					@Override
					protected void responseOnNext(JsonObject jsonObject) {
						dismissProgressDialog();

						// Read from the field before sendComplete clears it.
						String content = commentEdit.getText().toString().trim().replaceAll(" ","");

						// Only text longer than 9 characters after removing spaces is recorded, so
						// shorter repeats are never caught by isRepeat.
						if (!StringUtils.isEmpty(content) && content.length() > 9) {
							SPUtils spUtils = SPUtils.getInstance("feed_comment");
							spUtils.put("lastTime", DateUtils.getCurrentLong());
							spUtils.put("content", content.replaceAll(" ", ""));
						}

						UserModel currentUser = applicationEx.getCurrentUser();
						CommentVO newCommentVO = new CommentVO();
						newCommentVO.setContent(sendContent);
						newCommentVO.setSenderpic(currentUser.getAvatarUrl());
						newCommentVO.setSendernickname(currentUser.getNickName());
						newCommentVO.setCreatetime(DateUtils.getCurrentTime());
						try {
							// A missing "noteitemid" or a non-string value throws, and the id
							// becomes empty.
							newCommentVO.setId(jsonObject.get("noteitemid").getAsString());
						} catch (Exception e) {
							newCommentVO.setId("");
						}
						newCommentVO.setForumid(forumid);
						newCommentVO.setCommentid(mCommentVO.getId());
						newCommentVO.setSenderid(currentUser.getServerId());
						// receiveId and receiveName are read here, before sendComplete resets
						// them.
						newCommentVO.setReceiveid(receiveId);
						newCommentVO.setReceivename(receiveName);
						newCommentVO.setFlag(0);
						newCommentVO.setTarentoType(currentUser.getTarentoType());

						sendComplete();

						ReplyCommentModel_ replyCommentModel_ = new ReplyCommentModel_();
						replyCommentModel_.context(ReplyCommentActivity.this).item(newCommentVO).marginLeft(120).praiseType(2).listener(ReplyCommentActivity.this);
						adapter.insertModelAfter(replyCommentModel_, adapter.getModel(0));
						mCommentVO.setComm(mCommentVO.getComm() + 1);
						mTitleBar.setTitleMainText(mCommentVO.getComm() + "条评论");

						RxBus.getDefault().post(newCommentVO, TAG_EVENT_REPLY_ADD_UPDATE_COMMENT);
					}

					@Override
					protected void responseOnError(int status, String errorMsg) {
						dismissProgressDialog();
						ToastUtil.show(errorMsg);
					}
				}));
	}

	/**
	 * The null check covers the field having been cleared by unbind.
	 */
	private void sendComplete(){

		if(commentEdit != null) {
			Utils.hideInput(this);
			commentEdit.setText("");
			commentEdit.setHint("");
			receiveId = mCommentVO.getSenderid();
			receiveName = "";
		}
	}

	/**
	 * Whether the same content was already sent within the last 24 hours.
	 */
	private boolean isRepeat(String content) {
		// A missing lastTime defaults to now, so the window check passes and only the text
		// decides. Hours are the absolute difference: the same text stored 10 hours ago gives 10 ≤
		// 24 and returns true; at 30 hours it returns false.
		SPUtils spUtils = SPUtils.getInstance("feed_comment");
		long currentLong = DateUtils.getCurrentLong();
		long lastTime = spUtils.getLong("lastTime", DateUtils.getCurrentLong());
		String lastContent = spUtils.getString("content", "");
		double hour = Math.abs((currentLong - lastTime) / (60 * 60 * 1000.0));
		boolean limitTime = hour <= 24;
		boolean isSame = content.equals(lastContent);
		return limitTime && isSame;
	}

	private boolean isContaintSensitiveWord(String content) {
		// The filter is built on first use and reused afterwards.
		if (filter == null) {
			filter = new SensitivewordFilter(this);
		}

		return filter.isContaintSensitiveWord(content, SensitivewordFilter.minMatchTYpe);
	}
}
