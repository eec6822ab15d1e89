/*
 * Shows the user's private notes, read page by page from the local database as message-center rows
 * of type 30, and keeps them in step with the server. On creation the views are bound, listeners
 * attached, and init draws the stored first page at once. If the unread counter in app config is
 * set and not "0", init also starts a server fetch, and its handler stores the new notes and then
 * rebuilds the list. The touch listener records the last touch point, which the long-press handler
 * uses to place a delete popup. The scroll listener appends further pages to the same list the
 * adapter holds, and a tap opens TalkActivity for that sender.
 */
package com.callelia.fitness;

import com.callelia.fitness.business.personal.TalkActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.callelia.fitness.db.MessageCenterModel;
import com.callelia.fitness.db.ScripModel;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles clicks on its own back button; every other listener is a field object.
 */
public class MessageScripActivity extends BaseActivity implements
		OnClickListener {

	private Button message_scrip_back_button;
	private TextView message_scrip_title_textView;

	private ListView message_scrip_listView;

	private MessageScripListAdapter mScripListAdapter;

	/**
	 * Shared by the adapter and the click, long-press and scroll listeners. ListView positions
	 * index straight into it, so it must stay the adapter's own list unless a new adapter is set
	 * with it.
	 */
	private List<MessageCenterModel> messages;

	/**
	 * Zero-based page number passed to findMessageByTypeAndNum; reset to 0 whenever the first page
	 * is reloaded and raised by one per extra page.
	 */
	private int mIndex = 0;
	private ProgressDialog pd;

	/**
	 * 删除弹窗
	 */
	private PopupWindow mDeleteWindow;
	/**
	 * Last touch point on the list, in list coordinates, written by mOnTouchListener before a long
	 * press fires.
	 */
	int mCurrentX, mCurrentY;
	
	/**
	 * Set once a page query returns no rows, so scrolling stops querying; cleared when the handler
	 * reloads from page 0.
	 */
	private boolean mIsFinish = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_scrip);

		findViewById();
		setListener();
		init();

	}

	@Override
	public void onResume() {
		super.onResume();
		// The page name passed here must match the one given to onPageEnd in onPause so the
		// analytics page span pairs up.
		MobclickAgent.onPageStart("私信消息页");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("私信消息页");
		MobclickAgent.onPause(this);
	}

	public void findViewById() {

		message_scrip_back_button = (Button) this
				.findViewById(R.id.message_scrip_back_button);
		message_scrip_title_textView = (TextView) this
				.findViewById(R.id.message_scrip_title_textView);
		message_scrip_title_textView.setText("私信");

		message_scrip_listView = (ListView) this
				.findViewById(R.id.message_scrip_listView);

	}

	public void setListener() {

		message_scrip_back_button.setOnClickListener(this);
		message_scrip_listView.setOnTouchListener(mOnTouchListener);
		message_scrip_listView.setOnItemClickListener(mItemClickListener);
		message_scrip_listView.setOnItemLongClickListener(mItemLongClickListener);
		message_scrip_listView.setOnScrollListener(mOnScrollListener);

	}

	public void init() {

		// Created on the thread running onCreate, so its messages arrive on the UI thread and may
		// touch views directly.
		Handler getMessageHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {

				super.handleMessage(msg);

				// The dialog exists only when init started a fetch; it is dismissed first so it
				// closes even when parsing fails.
				if (pd != null) {
					if (pd.isShowing()) {
						pd.dismiss();
					}
				}

				try {
					JSONObject jsonObject = (JSONObject) msg.obj;

					// A missing head or ret throws JSONException and jumps to the reload below;
					// any ret other than 0 stores nothing.
					int ret = jsonObject.getJSONObject("head").getInt("ret");

					if (ret == 0) {
						if (jsonObject.has("data")) {
							if (jsonObject.get("data") != null) {

								JSONArray dataArray = jsonObject
										.getJSONArray("data");
								if (dataArray.length() > 0) {
									for (int i = 0; i < dataArray.length(); i++) {
										JSONObject dataObject = dataArray
												.getJSONObject(i);

										int msgType = dataObject
												.optInt("msgType");

										// Only type 30 items are stored; other items in the array
										// are passed over.
										if (msgType == 30) {

											// Clearing the counter makes later init calls skip the
											// server fetch while it stays "0".
											applicationEx
													.setAppConfig(
															"message_letterMsg_num",
															"0");

											MessageCenterModel messageCenter = new MessageCenterModel();
											messageCenter.setMsgType(msgType);
											messageCenter
													.setMsgTitle(dataObject
															.optString("sendername"));
											messageCenter
													.setMsgContent(dataObject
															.optString("content"));
											messageCenter.setIsRead(0);
											messageCenter.setMsgTime(DateUtils
													.date2long(
															dataObject
																	.optString("date"),
															"yyyy-MM-dd HH:mm:ss"));
											messageCenter
													.setSenderUserId(dataObject
															.optString("senderid"));
											messageCenter.setSenderNickname(dataObject.optString("sendername"));
											messageCenter.setSenderLogo(dataObject.optString("senderpic"));
											messageCenter.setSenderSex(dataObject.optString("sendersex"));

										// Deletes every shown row from this sender, so the list
										// keeps one row per sender holding the latest note. The
										// loop walks messages, which the reload below replaces, so
										// it must finish first.
										for (MessageCenterModel mMessageCenterModel : messages) {
											if(mMessageCenterModel.getSenderUserId().equals(dataObject.optString("senderid"))){
												applicationEx
												.getDBService()
												.deleteMessageCenterModel(
														mMessageCenterModel);
											}
										}
										applicationEx
										.getDBService()
										.saveMessageCenterModel(
												messageCenter);
										
											// messages.clear() empties the list object the current
											// adapter holds before the field is pointed at the
											// freshly queried first page, so later array items are
											// checked against fresh rows.
											mIndex = 0;
											messages.clear();
											messages = applicationEx
													.getDBService()
													.findMessageByTypeAndNum(
															30,
															39,
															mIndex);
											
											// When the reload finds no rows, the same model is
											// passed to saveMessageCenterModel once more.
											if (messages.size() == 0) {
												applicationEx
														.getDBService()
														.saveMessageCenterModel(messageCenter);
											}
											
											// Also records the note as a conversation line, with
											// the sender taken from the item and the receiver from
											// the current user.
											ScripModel mScripModel = new ScripModel();
											mScripModel.setSenderid(dataObject.optString("senderid"));
											mScripModel.setSendername(dataObject.optString("sendername"));
											mScripModel.setSenderpic(dataObject.optString("senderpic"));
											mScripModel.setReciverid(String
													.valueOf(applicationEx
															.getCurrentUser()
															.getServerId()));
											mScripModel
											.setRecivername(applicationEx
													.getCurrentUser()
													.getNickName());
											mScripModel
													.setReciverpic(applicationEx
															.getCurrentUser()
															.getAvatarUrl());
											mScripModel
													.setReciversex(applicationEx
															.getCurrentUser().getGender());
											mScripModel.setIsface("0");
											mScripModel.setDate(dataObject.optString("date"));
											mScripModel.setContent(dataObject.optString("content"));

											applicationEx.getDBService()
													.saveTalkScrip(mScripModel);
										}
									}
								}
							}
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				// Runs after success, a non-zero ret or a parse error alike, so the list is always
				// rebuilt from the database and paging restarts.
				mIndex = 0;
				mIsFinish = false;

				// 展示数据库中的记录
				messages = applicationEx
						.getDBService()
						.findMessageByTypeAndNum(
								30,
								39,
								mIndex);

				if (messages != null) {

					// A new adapter is needed because messages now points at a list object the old
					// adapter does not hold.
					mScripListAdapter = new MessageScripListAdapter(
							MessageScripActivity.this, messages,
							R.layout.adapter_message_scrip_list_item);
					message_scrip_listView.setAdapter(mScripListAdapter);
				}
			}
		};

		// The fetch is skipped when the counter is missing or "0"; its result arrives later
		// through getMessageHandler.
		if (applicationEx.getAppConfig("message_letterMsg_num") != null 
				&& !applicationEx.getAppConfig("message_letterMsg_num").equals("0")) {
			pd = Utils.customProgressDialog(this, "正在加载，请稍候...");
			applicationEx.getMsgByType(this, getMessageHandler, "letterMsg");
		}

		// 初始化列表
		messages = applicationEx.getDBService()
				.findMessageByTypeAndNum(30,
						39, mIndex);

		if (messages != null) {

			mScripListAdapter = new MessageScripListAdapter(this, messages,
					R.layout.adapter_message_scrip_list_item);
			message_scrip_listView.setAdapter(mScripListAdapter);

		}

	}
	
	/**
	 * 当ListView长按时的弹窗
	 */
	private void createDeleteWindow(int mCurrentX, int mCurrentY,
			final MessageCenterModel mMessageCenterModel) {
		mDeleteWindow = new PopupWindow();
		// 主视图
		LayoutInflater mLayoutInflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View mDeleteLayout = mLayoutInflater.inflate(
				R.layout.view_message_delete, null);

		mDeleteWindow = new PopupWindow(MessageScripActivity.this);
		// 设置PopupWindow弹出窗体的背景
		mDeleteWindow
				.setBackgroundDrawable(getResources().getDrawable(
						R.color.transparent));
		// 设置PopupWindow弹出窗体的高和宽
		mDeleteWindow.setHeight(LayoutParams.WRAP_CONTENT);
		mDeleteWindow.setWidth(LayoutParams.WRAP_CONTENT);
		// 设置PopupWindow窗体外部可触摸
		mDeleteWindow.setOutsideTouchable(true);
		// 设置PopupWindow弹出窗体的内容和动画效果
		mDeleteWindow.setContentView(mDeleteLayout);
		mDeleteWindow.setAnimationStyle(R.style.PopupAnimation);

		// getLocationInWindow gives the list's top-left corner in window coordinates. Adding the
		// touch point opens the popup where the finger was: a list at (0, 120) touched at (200,
		// 300) shows it at (200, 420).
		int[] mListLocation = new int[2];
		message_scrip_listView.getLocationInWindow(mListLocation);
		mDeleteWindow.showAtLocation(message_scrip_listView, Gravity.NO_GRAVITY,
				mListLocation[0] + mCurrentX, mListLocation[1] + mCurrentY);
		LinearLayout mItemWholeLayout = (LinearLayout) mDeleteLayout
				.findViewById(R.id.view_main_right_delete_whole_layout);

		mItemWholeLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Removes the row from the database and from the shared list, then redraws, so the
				// removal shows without a reload.
				applicationEx.getDBService().deleteMessageCenterModel(
						mMessageCenterModel);
				messages.remove(mMessageCenterModel);
				mScripListAdapter.notifyDataSetChanged();
				mDeleteWindow.dismiss();	
			}
		});

	}
	

	private OnTouchListener mOnTouchListener = new OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			mCurrentX = (int) event.getX();
			mCurrentY = (int) event.getY();
			// Returning false leaves the event to the ListView, so scrolling, taps and long
			// presses still work while the coordinates are recorded.
			return false;
		}
	};

	private OnItemClickListener mItemClickListener = new OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {

			// Indexes messages directly because the adapter's getItem returns null.
			MessageCenterModel messageCenter = messages.get(position);

			Intent intent = new Intent();
			intent.setClass(MessageScripActivity.this, TalkActivity.class);
			Bundle mBundle = new Bundle();
			mBundle.putString("targetId", messageCenter.getSenderUserId());
			mBundle.putString("targetName", messageCenter.getSenderNickname());
			// targetPic is left out of the bundle when the sender has no logo; the other three
			// keys are always put, possibly as null.
			if(messageCenter.getSenderLogo() != null){
				mBundle.putString("targetPic", messageCenter.getSenderLogo());
			}
			mBundle.putString("targetSex", messageCenter.getSenderSex());

			intent.putExtras(mBundle);

			MessageScripActivity.this.startActivity(intent);

		}
	};
	
	

	private OnScrollListener mOnScrollListener = new OnScrollListener() {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {

		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {

			if (messages != null) {

				// The check also matches rows past that position, so a fast scroll past it still
				// loads. For example, with 20 rows loaded, the next page loads once row 16 or a
				// later row is the last visible row.
				if (view.getLastVisiblePosition() >= messages.size() - 4) {// 滑到倒数第四项时加载下一页
					if (!mIsFinish) {
						// The page number is raised before the query, so page 0, already loaded by
						// init or the handler, is not fetched again.
						mIndex = mIndex + 1;

						// The result is cast to ArrayList, so findMessageByTypeAndNum must return
						// one here or this throws ClassCastException.
						ArrayList<MessageCenterModel> mNewMessages = (ArrayList<MessageCenterModel>) applicationEx
								.getDBService().findMessageByTypeAndNum(
										30,
										39, mIndex);

						// An empty page marks the end, and no query runs after that until the
						// handler resets mIsFinish. Appending to the same list lets
						// notifyDataSetChanged show the new rows without a new adapter.
						if (mNewMessages.size() != 0) {

							messages.addAll(mNewMessages);
							mScripListAdapter.notifyDataSetChanged();

						} else {
							mIsFinish = true;
						}
					}
				}
			}
		}
	};
	/**
	 * listItem长按
	 */
	private OnItemLongClickListener mItemLongClickListener = new OnItemLongClickListener() {

		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view,
				int position, long id) {
			final MessageCenterModel listItem = messages.get(position);
			// Returning true consumes the long press, so no item click, and no TalkActivity
			// launch, follows it.
			createDeleteWindow(mCurrentX, mCurrentY, listItem);
			return true;
		}
	};

	/**
	 * Binds rows with a layout resource given by the caller. It holds the list reference it was
	 * given, so changes to that list appear after notifyDataSetChanged.
	 */
	class MessageScripListAdapter extends BaseAdapter {

		private int itemViewResource;// 自定义项视图源
		private List<MessageCenterModel> listItems;
		private Context mContext;
		private LayoutInflater listContainer;

		class ListItemView {

			LinearLayout message_scrip_item_root_layout;

			ImageView message_scrip_avatar_imageView;

			TextView message_scrip_title_textView;
			TextView message_scrip_time_textView;
			TextView message_scrip_content_textView;

		}

		/**
		 * <pre>
		 * 构造函数
		 * @param context 调用的context
		 * @param data  数据列表
		 * @param resource 布局ID
		 */
		public MessageScripListAdapter(Context context,
				List<MessageCenterModel> data, int resource) {
			this.mContext = context;
			this.listContainer = LayoutInflater.from(mContext); // 创建视图容器并设置上下文
			this.itemViewResource = resource;
			this.listItems = data;
		}

		@Override
		public int getCount() {
			return listItems.size();
		}

		@Override
		public Object getItem(int position) {
			// Callers index messages themselves, so null and 0 are all these two methods return.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			// 自定义视图
			ListItemView listItemView = null;

			// Reuses a recycled row's holder from its tag, so findViewById runs only when a row is
			// first inflated.
			if (convertView == null) {
				convertView = listContainer.inflate(this.itemViewResource, null);

				listItemView = new ListItemView();

				// 获取自定义布局文件的视图
				listItemView.message_scrip_item_root_layout = (LinearLayout) convertView
						.findViewById(R.id.message_scrip_item_root_layout);

				listItemView.message_scrip_avatar_imageView = (ImageView) convertView
						.findViewById(R.id.message_scrip_avatar_imageView);

				listItemView.message_scrip_title_textView = (TextView) convertView
						.findViewById(R.id.message_scrip_title_textView);
				listItemView.message_scrip_time_textView = (TextView) convertView
						.findViewById(R.id.message_scrip_time_textView);
				listItemView.message_scrip_content_textView = (TextView) convertView
						.findViewById(R.id.message_scrip_content_textView);

				convertView.setTag(listItemView);
			} else {
				listItemView = (ListItemView) convertView.getTag();
			}

			MessageCenterModel listItem = listItems.get(position);
			
			listItemView.message_scrip_title_textView.setText(
					listItem.getMsgTitle() + " 给你发送的小纸条");

			listItemView.message_scrip_time_textView.setText(DateUtils
					.convertDate(listItem.getMsgTime(), "yyyy-MM-dd HH:mm:ss"));

			listItemView.message_scrip_content_textView.setText(listItem
					.getMsgContent());

			// Loads the avatar with the woman style first. When a sex is set, the branch below
			// loads it again with the matching style, so a null sex keeps this first style.
			imageLoader.displayImage(listItem.getSenderLogo(),
					listItemView.message_scrip_avatar_imageView,
					roundWomanOptions);

			//加载圆形头像
			if(listItem.getSenderSex() != null){
				// Only the exact string "女" picks the woman style; any other non-null value picks
				// the man style.
				if(listItem.getSenderSex().equals("女")){
					imageLoader.displayImage(listItem.getSenderLogo(),
							listItemView.message_scrip_avatar_imageView,
							roundWomanOptions);
				}else{
					imageLoader.displayImage(listItem.getSenderLogo(),
							listItemView.message_scrip_avatar_imageView,
							roundManOptions);
				}
			}
			
			return convertView;
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.message_scrip_back_button:
			// Ends this screen without setting a result.
			this.finish();
			break;
		}

	}

}
