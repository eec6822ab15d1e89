/*
 * Shows one private-message conversation between the signed-in user and one other user, sends new
 * messages, and keeps the message-center summary for that conversation in step. On start it reads
 * the target user's details from the launch extras and makes sure a session record exists. It asks
 * the server for the other side's auto-reply, then loads the stored records for both id orders
 * sorted by time and builds the list. The activity and its adapter share one mTalkList, and every
 * send, reply, delete or clear changes that list and then calls notifyDataSetChanged. An outgoing
 * message is first saved locally and then posted, and the request callbacks mark it sent or
 * failed.
 */
package com.callelia.fitness.business.personal;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.loopj.android.http.RequestParams;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.messagecenter.view.ScripItemLongClickPopWindow;
import com.callelia.fitness.business.personal.view.TalkMoreOptionPopWindow;
import com.callelia.fitness.dao.my.IMyDao;
import com.callelia.fitness.db.MessageCenterModel;
import com.callelia.fitness.db.ScripModel;
import com.callelia.fitness.db.ScripSessionModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.service.IDBService;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONException;

public class TalkActivity extends BaseActivity implements View.OnClickListener{

	/**
	 * Session record for mOtherOneId, set in initScripSessionModel; its timestamp is sent with the
	 * auto-reply request.
	 */
	ScripSessionModel scripSessionModel;
	private String mOtherOneName;// 说话人目标的名字

	private String mOtherOneId;// 说话人目标的ID

	private ListView mTalkListView;//聊天记录列表

	private TextView mSendButton;//发送按钮
	private EditText mMessageBox;//发送输入框
	private ArrayList<ScripModel> mTalkList;//所有聊天记录

	private String mCurrentUserId;//当前用户ID

	private String mOtherOnePic;//说话人目标的头像
	private String mOtherOneSex;//说话人目标的性别

	/**
	 * Returned to the caller with the result after a full delete. It stays -1 only when the intent
	 * has no extras, because Bundle.getInt gives 0 for a missing key.
	 */
	private int itemPosition = -1;//所删除消息项的position
	private TalkListAdapter mTalkListAdapter;

	private CommonTipsDialog mTipsDialog;
	IMyDao myDao;
	IDBService dbService;
	/**
	 * Copied from the launch extras into every message-center summary this screen writes.
	 */
	private int mTarentoType;
	private UserModel currentUser;

	private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();


	@Override
	public void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);


		// mCurrentUserId must be set here because loadDataFromDB and the adapter's sender check
		// compare record ids against it.
		myDao=applicationEx.getUserDaoHelper().getMyDao();
		currentUser=applicationEx.getCurrentUser();
		dbService=applicationEx.getDBService();
		mCurrentUserId = currentUser.getServerId();
		
		mTalkList = new ArrayList<ScripModel>();
		// getExtra must run first because the later steps use mOtherOneId. loadDataFromDB fills
		// mTalkList before initView hands the list to the adapter, so the setSelection call there
		// can scroll to the last record.
		getExtra();
		initScripSessionModel();
		loadDataFromDB();
		initView();
		registerListener();
	}

	@Override
	protected void setTitleBar() {
		super.setTitleBar();
		mTitleBar.setBottomEditTextControl(this);
		mTitleBar.setTitleMainText("私信");
		mTitleBar.setRightTextDrawable(R.mipmap.common_nav_icn_more);
		mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final TalkMoreOptionPopWindow window=new TalkMoreOptionPopWindow(TalkActivity.this,mOtherOneId);
				// Report only closes the menu and shows a toast. Delete opens the confirm dialog,
				// whose buttons arrive in this activity's onClick.
				window.setOnPopWindowItemClickListener(item -> {

					switch (item.getId()){
						case R.id.chat_room_more_report:
							window.dismiss();
							ToastUtil.show("您的举报已经提交处理~");
							break;
						case R.id.chat_room_more_delete_record:
							window.dismiss();
							deleteTalkDialog();
							break;
					}
				});
				window.showAtLocation(v, Gravity.CENTER,0,0);
			}
		});
	}

	private void initScripSessionModel() {
		// A missing session is created with timestamp 0 and stored, so the request below always
		// has a userid and timestamp to send.
		scripSessionModel=myDao.getScripSessionModel(mOtherOneId);
		if(scripSessionModel==null){
			scripSessionModel=new ScripSessionModel();
			scripSessionModel.setTimestamp(0);
			scripSessionModel.setUserid(mOtherOneId);
			myDao.saveScripSessionModel(scripSessionModel);
		}
		// The stored timestamp goes to the server, and getQuestionHandler stores the timestamp the
		// server returns for the next visit.
		RequestParams params = new RequestParams();
		params.put("userid",scripSessionModel.getUserid());
		params.put("timestamp",scripSessionModel.getTimestamp());
		applicationEx.getServiceHelper().getMyService().getQuestionContent(params, getQuestionHandler);

	}

	/**
	 * Handles the auto-reply answer, and empty data does nothing. Otherwise it stores the returned
	 * timestamp, drops a reply whose content repeats the last stored auto-reply, and in all other
	 * cases replaces the conversation summary, saves an auto-reply record and appends it to the
	 * list.
	 */
	ValidationHttpResponseHandler getQuestionHandler = new ValidationHttpResponseHandler() {
		@Override
		public void onComplete(Result result) {
			super.onComplete(result);
			if (!StringUtils.isEmpty(result.getData())) {
				JSONObject jsonObject= JSONObject.parseObject(result.getData());

				ScripSessionModel model=new ScripSessionModel();
				model.setUserid(mOtherOneId);
				model.setTimestamp(jsonObject.getLongValue("timestamp"));
				myDao.saveScripSessionModel(model);
				List<ScripModel> scripModels=dbService.getLastAutoReply(mOtherOneId);
				// For example, if the last auto-reply stored for this user reads "hi" and the
				// server sends "hi" again, nothing is saved or shown. The new timestamp above has
				// already been stored at that point.
				if(!Utils.isListEmpty(scripModels)&&scripModels.get(scripModels.size()-1).getContent().equals(jsonObject.getString("content"))){
					LogUtils.i("devtag","TalkActivity ====> duplicate auto-reply  scrip removal");
					return;
				}
				MessageCenterModel messageCenterModel=new MessageCenterModel();
				messageCenterModel.setMsgType(30);
				messageCenterModel.setMsgTitle(mOtherOneName);
				messageCenterModel.setMsgContent(jsonObject.getString("content"));
				messageCenterModel.setIsRead(1);
				messageCenterModel.setMsgTime(new Date().getTime());
				messageCenterModel.setSenderUserId(mOtherOneId);
				messageCenterModel.setSenderNickname(mOtherOneName);
				messageCenterModel.setSenderLogo(mOtherOnePic);
				messageCenterModel.setSenderSex(mOtherOneSex);
				messageCenterModel.setTarentoType(mTarentoType);

				// Deleting this sender's entry before saving keeps one summary per conversation,
				// which now shows the auto-reply text.
				myDao.deleteScripMessage(messageCenterModel.getSenderUserId());
				myDao.saveMessageCenterModel(messageCenterModel);


				ScripModel mScripModel = new ScripModel();
				mScripModel.setSenderid(messageCenterModel.getSenderUserId());
				mScripModel.setSendername(messageCenterModel.getSenderNickname());
				mScripModel.setSenderpic(messageCenterModel.getSenderLogo());
				mScripModel.setReciverid(String.valueOf(applicationEx.getCurrentUser().getServerId()));
				mScripModel.setRecivername(applicationEx.getCurrentUser().getNickName());
				mScripModel.setReciverpic(applicationEx.getCurrentUser().getAvatarUrl());
				mScripModel.setReciversex(applicationEx.getCurrentUser().getGender());
				// "1" marks the record as an auto-reply. getView shows the auto-reply label for
				// it, and sendMessage reads it to choose isreply.
				mScripModel.setIsface("1");
				mScripModel.setDate(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
				mScripModel.setContent(messageCenterModel.getMsgContent());
				applicationEx.getDBService().saveTalkScrip(mScripModel);


				mTalkList.add(mScripModel);
				mTalkListAdapter.notifyDataSetChanged();
				mTalkListView.smoothScrollByOffset(1);
			}
		}
	};

	/**
	 * 聊天记录列表适配器
	 */
	private class TalkListAdapter extends BaseAdapter {

		/**
		 * Same list object as the activity's mTalkList, so changes made there show after
		 * notifyDataSetChanged.
		 */
		private ArrayList<ScripModel> mTalkList;
		/**
		 * Index of the row whose date this row is compared with, recomputed on each getView call.
		 */
		private int mBeforeItemDate = 0;
		private Context mContext;

		public TalkListAdapter(Context mContext, ArrayList<ScripModel> mTalkList) {
			this.mTalkList = mTalkList;
			this.mContext = mContext;
		}
		
		@Override
		public int getCount() {
			return mTalkList.size();
		}

		@Override
		public Object getItem(int position) {
			return mTalkList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View mTalkItemView;
			// A new row is inflated on each call and convertView is not reused. Rows whose sender
			// id differs from mCurrentUserId use the friend layout; the rest use the sender
			// layout.
			if (!mTalkList.get(position).getSenderid().equals(mCurrentUserId)) {
				mTalkItemView = LayoutInflater.from(mContext).inflate(R.layout.view_chat_friend_item, null);
			}else {
				mTalkItemView = LayoutInflater.from(mContext).inflate(R.layout.view_chat_sender_item, null);
			}
			//发送者的头像，聊天记录内容，聊天的日期记录
			ImageView imageView = (ImageView) mTalkItemView.findViewById(R.id.chat_sender_icon);
			TextView dateText = (TextView) mTalkItemView.findViewById(R.id.chat_sender_date_text);
			final TextView chatTextContent = (TextView) mTalkItemView.findViewById(R.id.chat_sender_content);
			final RelativeLayout chat_sender_date_layout = (RelativeLayout) mTalkItemView.findViewById(R.id.chat_sender_date_layout);
			chat_sender_date_layout.setVisibility(View.VISIBLE);
			final String senderId=mTalkList.get(position).getSenderid();
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					PersonalInfoActivity.launchActivity(view.getContext(),senderId);
				}
			});
			chatTextContent.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					// Copy puts the row's text on the system clipboard. Delete removes the record
					// from storage and from the list, and for the newest row it also rewrites the
					// conversation summary.
					final ScripItemLongClickPopWindow window=new ScripItemLongClickPopWindow(TalkActivity.this);
					window.setOnWindowItemClickListener(menuItem -> {
						switch (menuItem.getId()){
							case R.id.script_item_copy:
								window.dismiss();
								ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
								// 将文本内容放到系统剪贴板里。
								cm.setText(chatTextContent.getText().toString());
								ToastUtil.show("已复制到剪切板，去粘贴吧~");
								break;
							case R.id.script_item_delete:
								ScripModel scripModel=mTalkList.get(position);
								// When the newest message is deleted, the summary is rebuilt from
								// the one before it, and deleting the only message leaves an empty
								// summary with time -1. For example, with three messages, deleting
								// position 2 sets the summary to message 1's content and its
								// parsed date.
								if(position==mTalkList.size()-1){
									MessageCenterModel modelMessageCenterModel=new MessageCenterModel();
									modelMessageCenterModel.setMsgType(30);
									modelMessageCenterModel.setMsgTitle(mOtherOneName);
									modelMessageCenterModel.setIsRead(1);
									modelMessageCenterModel.setSenderUserId(mOtherOneId);
									modelMessageCenterModel.setSenderNickname(mOtherOneName);
									modelMessageCenterModel.setSenderLogo(mOtherOnePic);
									modelMessageCenterModel.setSenderSex(mOtherOneSex);
									modelMessageCenterModel.setTarentoType(mTarentoType);

									if(position==0){
										modelMessageCenterModel.setMsgContent("");
										modelMessageCenterModel.setMsgTime(-1);
									}else{
										ScripModel scripModel1=mTalkList.get(position-1);
										modelMessageCenterModel.setMsgContent(scripModel1.getContent());
										modelMessageCenterModel.setMsgTime(DateUtils.parseDate(scripModel1.getDate(),"yyyy-MM-dd HH:mm:ss").getTime());
									}

									myDao.deleteScripMessage(mOtherOneId);
									myDao.saveMessageCenterModel(modelMessageCenterModel);
								}

								// This runs for every position; only the last position also
								// touches the summary above.
								myDao.deleteScripContentMessage(scripModel);
								mTalkList.remove(mTalkList.get(position));
								mTalkListAdapter.notifyDataSetChanged();
								window.dismiss();
								ToastUtil.show("已删除~");
								break;
						}
					});
					window.show();
					return true;
				}
			});
			
			/**
			 * 将时间和信息同时构建
			 */
			dateText.setText(mTalkList.get(position).getDate());
			// Row 0 is compared with itself, so its gap is 0 and its date is always shown.
			if (position == 0) {
				mBeforeItemDate = position;
			}else {
				mBeforeItemDate = position - 1;
			}
			//使用SimpleDateFormat的parse()方法生成Date
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date d1 = null;
			Date d2 = null;
			try {
				d1 = sdf.parse(mTalkList.get(mBeforeItemDate).getDate());
				d2 = sdf.parse(mTalkList.get(position).getDate());
				long diff = d1.getTime();
				long diff2 = d2.getTime();
				long dead = diff2 - diff;
				// The date header is hidden only when the gap is non-zero and below 600000 ms. For
				// example, 09:00:00 then 09:05:00 gives 300000, so the header is hidden, and
				// 09:00:00 then 09:12:00 gives 720000, so it is shown. Two messages in the same
				// second give 0, and the header is shown. If a date fails to parse, the header
				// keeps the VISIBLE state set earlier.
				if (dead < 1000 * 60 * 10 && dead != 0) {//10分钟为一个间隔
					chat_sender_date_layout.setVisibility(View.GONE);
				}else {
					chat_sender_date_layout.setVisibility(View.VISIBLE);
				}
			}  catch (Exception e) {
			}
			chatTextContent.setText(mTalkList.get(position).getContent());
			
			// Incoming rows load the other user's avatar from the extras, not the record's
			// senderpic.
			if (!mTalkList.get(position).getSenderid().equals(mCurrentUserId)) {
				StImageUtils.loadRoundUserAvatar(mContext, mOtherOneSex, mOtherOnePic, imageView);
				//自动回复
				if(mTalkList.get(position).getIsface().equals("1")){
					((TextView)mTalkItemView.findViewById(R.id.auto_reply_tv)).setVisibility(View.VISIBLE);
				}
				// isface "1" shows the auto-reply label. A value starting with "2#" shows the text
				// after those two characters, so "2#abc" shows "abc".
				if(mTalkList.get(position).getIsface().startsWith("2#")){
					TextView answerTip=(TextView)mTalkItemView.findViewById(R.id.auto_reply_tv_answer);
					answerTip.setText(mTalkList.get(position).getIsface().substring(2));
					answerTip.setVisibility(View.VISIBLE);
				}
			}else {
				StImageUtils.loadRoundUserAvatar(mContext, currentUser.getGender(), currentUser.getAvatarUrl(), imageView);
				TextView sendAgainTv=(TextView) mTalkItemView.findViewById(R.id.send_again_tv);
				// Outgoing rows show the retry button only when the record is marked failed. Retry
				// passes isResend true, so the callbacks do not append the item again.
				if(!mTalkList.get(position).isSendFail()){
					sendAgainTv.setVisibility(View.GONE);
				}else{
					sendAgainTv.setVisibility(View.VISIBLE);
					sendAgainTv.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							sendMessage(mTalkList.get(position), true);
						}
					});
				}
			}
			return mTalkItemView;
		}
		
	}

	/**
	 * Missing pic or sex extras fall back to fixed defaults. When the intent has no extras at all,
	 * nothing is set and both ids stay null.
	 */
	private void getExtra() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			mOtherOneId = bundle.getString("targetId");
			mOtherOneName = bundle.getString("targetName");
			itemPosition = bundle.getInt("itemPosition");
			mTarentoType = bundle.getInt("tarentoType");
			if (bundle.getString("targetPic") != null) {
				mOtherOnePic = bundle.getString("targetPic");
			} else {
				mOtherOnePic = "111";
			}
			if (bundle.getString("targetSex") != null) {
				mOtherOneSex = bundle.getString("targetSex");
			} else {
				mOtherOneSex = "女";
			}
		}
	}

	/**
	 * Queries both argument orders of the two ids, so the records of both directions end up in one
	 * list.
	 */
	private void loadDataFromDB() {
		mTalkList.clear();
		ArrayList<ScripModel> selfTalkList = (ArrayList<ScripModel>) this.applicationEx.getDBService().selectTalkScripByWhere(mOtherOneId, mCurrentUserId);
		ArrayList<ScripModel> otherTalkList = (ArrayList<ScripModel>) this.applicationEx.getDBService().selectTalkScripByWhere(mCurrentUserId, mOtherOneId);
		mTalkList.addAll(selfTalkList);
		mTalkList.addAll(otherTalkList);
		//按照时间顺序排序
		Collections.sort(mTalkList,new Comparator<ScripModel>() {
			@Override
			public int compare(ScripModel o1, ScripModel o2) {
				// Dates are compared as strings. The fixed, zero-padded "yyyy-MM-dd HH:mm:ss" form
				// makes text order match time order, so "09:05:00" sorts after "08:59:59".
				return o1.getDate().compareTo(o2.getDate());
			}
		});
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_chat_room;
	}

	private void initView() {

		mTalkListView = (ListView)findViewById(R.id.activity_char_room_listview);
		mMessageBox = (EditText)findViewById(R.id.activity_char_input_ed);
		mSendButton = (TextView)findViewById(R.id.activity_char_send_btn);
		mTalkListAdapter = new TalkListAdapter(this,mTalkList);
		mTalkListView.setAdapter(mTalkListAdapter);
		// Selecting index size, one past the last row, scrolls the list to the bottom.
		mTalkListView.setSelection(mTalkList.size());
		mSendButton.setOnTouchListener(onToucDarkListenerWithAnimation);
		mTitleBar.setTitleMainText(mOtherOneName);
	}

	private void registerListener() {
		mMessageBox.setSelection(0);//光标移动到最上方
		mSendButton.setOnClickListener(this);
		mMessageBox.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				String content = mMessageBox.getText().toString();
				// The send button is enabled only while the box has text. onClick checks for empty
				// text again.
				mSendButton.setEnabled(!StringUtils.isEmpty(content));
			}
		});

	}

	/**
	 * 私信发送消息
	 */
	private void sendMessage(final ScripModel mScripModel, final boolean isResend) {
		// The request is built from the current user's profile. The content comes from the given
		// record when there is one, otherwise from the box.
		Utils.hideInput(this);
		showProgressDialog();
		org.json.JSONObject jsonObject=new org.json.JSONObject();
		UserModel userModel = applicationEx.getCurrentUser();
		try {
			jsonObject.put("sendername", userModel.getNickName());
			jsonObject.put("senderpic", userModel.getAvatarUrl());
			jsonObject.put("sendersex", userModel.getGender());
			if(mScripModel!=null)
				jsonObject.put("content", mScripModel.getContent());
			else
				jsonObject.put("content", mMessageBox.getText().toString());
			jsonObject.put("targetuserid", mOtherOneId);
			jsonObject.put("isface", "0");
			// isreply is "0" when the newest item is an auto-reply (isface "1") and "1" otherwise.
			// An empty list also gives "1".
			if(!Utils.isListEmpty(mTalkList)&&mTalkList.size()>=1){
				jsonObject.put("isreply", mTalkList.get(mTalkList.size()-1).getIsface().equals("1")?"0":"1");
			}else{
				jsonObject.put("isreply","1");
			}
			applicationEx.getServiceHelper().getMyService().sendTalkMessage(new ValidationHttpResponseHandler() {

				@Override
				public void onFailure(int statusCode, String error_msg, String responseString) {
					// On failure the record is marked failed and stored, so its row shows a retry
					// button. A new message is appended here, while a resend is already in the
					// list.
					super.onFailure(statusCode, error_msg, responseString);
					/**更新消息为发送失败状态，并在消息对话中展现出来*/
					mScripModel.setIsSendFail(true);
					applicationEx.getUserDaoHelper().getMyDao().updataScripModel(mScripModel);
					if(!isResend){
						mTalkList.add(mScripModel);
						mTalkListAdapter.notifyDataSetChanged();
					}
					ToastUtils.showShort(error_msg);
					dismissProgressDialog();
				}

				@Override
				public void onComplete(Result result) {
					super.onComplete(result);
					try {
						dismissProgressDialog();
						// On an OK result the record is marked sent, appended if new, scrolled
						// into view and written into the summary. A non-OK result only shows the
						// server message: the record is not updated and a new message is not
						// appended.
						if(result.OK()){
							/**更新消息为发送成功状态，并在消息对话中展现出来*/
							mScripModel.setIsSendFail(false);
							applicationEx.getUserDaoHelper().getMyDao().updataScripModel(mScripModel);
							if(!isResend)
								mTalkList.add(mScripModel);
							mTalkListAdapter.notifyDataSetChanged();
							mTalkListView.smoothScrollByOffset(1);
							saveSelfMsgCenterModel(mScripModel);
						}else {
							ToastUtils.showShort(result.getMsg());
						}
					} catch (Exception e) {
					}
				}
			},jsonObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 保存至消息中心的消息结构
	 * @param mScripModel 仅需要将 MsgContent 设置即可
	 */
	private MessageCenterModel saveSelfMsgCenterModel(ScripModel mScripModel){
		// Writes the conversation summary with the given record's content, or with fixed error
		// text when the record is null. It always names the other user as sender and uses the
		// current time. Deleting this conversation's entry first keeps a single entry per
		// conversation.
		MessageCenterModel messageCenterModel=new MessageCenterModel();
		messageCenterModel.setMsgType(30);
		messageCenterModel.setMsgTitle(mOtherOneName);
		messageCenterModel.setMsgContent(mScripModel!=null?mScripModel.getContent():"[发送消息出错啦~~~~~]");
		messageCenterModel.setIsRead(1);
		messageCenterModel.setMsgTime(new Date().getTime());
		messageCenterModel.setSenderUserId(mOtherOneId);
		messageCenterModel.setSenderNickname(mOtherOneName);
		messageCenterModel.setSenderLogo(mOtherOnePic);
		messageCenterModel.setSenderSex(mOtherOneSex);
		messageCenterModel.setTarentoType(mTarentoType);

		myDao.deleteScripMessage(mOtherOneId);
		myDao.saveMessageCenterModel(messageCenterModel);

		return messageCenterModel;
	}

	/**
	 * 向数据库添加发送的数据
	 */
	private ScripModel addToList() {
		// Builds and stores an outgoing record with isface "0", not failed, with the box text as
		// content. It does not touch mTalkList; the sendMessage callbacks append the record.
		ScripModel mScripModel = new ScripModel();
		mScripModel.setSenderid(mCurrentUserId);
		mScripModel.setSendername(applicationEx.getCurrentUser().getNickName());
		mScripModel.setSenderpic(applicationEx.getCurrentUser().getAvatarUrl());
		mScripModel.setReciverid(mOtherOneId);
		mScripModel.setRecivername(mOtherOneName);
		mScripModel.setReciverpic(mOtherOnePic);
		mScripModel.setReciversex(mOtherOneSex);
		mScripModel.setReciverid(mOtherOneId);
		mScripModel.setIsface("0");
		mScripModel.setDate(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
		mScripModel.setContent(mMessageBox.getText().toString());
		mScripModel.setIsSendFail(false);
		applicationEx.getDBService().saveTalkScrip(mScripModel);
		mMessageBox.setText("");
		mTalkListView.setSelection(mTalkList.size());
		return mScripModel;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.activity_char_send_btn:
				if (StringUtils.isEmpty(mMessageBox.getText().toString())) {
					mMessageBox.setError("发送内容不能为空");
				} else {
					// The record is already stored before the request starts, so it stays in
					// storage even when sending fails.
					sendMessage(addToList(),false);
					// getCurrentFocus can return null, which would throw here; the catch lets the
					// click finish normally.
					try {
						((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
					}
					catch (RuntimeException e) {
						e.printStackTrace();
					}
				}
				break;
			// The dismiss and cancel buttons both only close the dialog.
			case R.id.dismiss_btn:
				mTipsDialog.dismiss();
				break;
			case R.id.confirm_btn:
				// Confirm clears the records for both id orders and the summary. It then returns
				// deleteTalkSuccess and itemPosition to the caller with RESULT_OK and finishes.
				applicationEx.getUserDaoHelper().getMyDao().deleteAllScripMessage(mOtherOneId,mCurrentUserId);
				applicationEx.getUserDaoHelper().getMyDao().deleteAllScripMessage(mCurrentUserId,mOtherOneId);
				applicationEx.getUserDaoHelper().getMyDao().deleteScripMessage(mOtherOneId);
				mTalkList.clear();
				mTipsDialog.close();
				mTipsDialog = null;
				Intent intent = new Intent();
				intent.putExtra("deleteTalkSuccess", "true");
				intent.putExtra("deletedItemPosition", itemPosition);
				setResult(RESULT_OK, intent);
				finish();
				break;
			case R.id.cancle_btn:
				mTipsDialog.dismiss();
				break;
		}
	}

	/**
	 * 清空聊天记录弹出框
	 */
	private void deleteTalkDialog() {
		// Passing this as the listener routes the dialog's buttons to onClick above.
		mTipsDialog = AlertDialogUtil.getCommonTipsDialog(this, "删除私信", "删除对话后无法恢复\n你确定要删除吗？", "确定", "取消", this);
		mTipsDialog.show();
	}

	// 私信界面跳转
	public static void launchActivity(final Context context, final String targetId,
									  final String targetName, final String targetPic,
									  final String targetSex) {
		// The screen opens only for a logged-in user. An empty pic is left out so getExtra uses
		// its default. itemPosition and tarentoType are not put, so they read as 0.
		if (Utils.isLogin(context)) {
			final Bundle args = new Bundle();
			args.putString("targetId", targetId);
			args.putString("targetName", targetName);
			args.putString("targetSex", targetSex);
			if (!StringUtils.isEmpty(targetPic)) {
				args.putString("targetPic", targetPic);
			}
			Utils.jumpUI(context, TalkActivity.class, args);
		}
	}

	// 私信界面跳转
	public static void launchActivityNewTaskUI(final Context context, final String targetId,
									  final String targetName, final String targetPic,
									  final String targetSex) {
		// Same extras as launchActivity, but the screen is opened through Utils.jumpNewTaskUI.
		if (Utils.isLogin(context)) {
			final Bundle args = new Bundle();
			args.putString("targetId", targetId);
			args.putString("targetName", targetName);
			args.putString("targetSex", targetSex);
			if (!StringUtils.isEmpty(targetPic)) {
				args.putString("targetPic", targetPic);
			}
			Utils.jumpNewTaskUI(context, TalkActivity.class, args);
		}
	}

}
