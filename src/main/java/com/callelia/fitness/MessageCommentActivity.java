/*
 * Shows the user's comment notifications, meaning messages whose type is 20 to 29, from the local
 * database in a paged list. On creation the current local page is shown at once. If the stored
 * comment counter is set and not "0", new messages are also fetched from the server. The handler
 * saves those messages, resets the counter and rebuilds the list from the first page. Scrolling
 * near the end appends further pages, a tap opens the detail screen matching the message type, and
 * a long press opens a popup at the touch point that deletes the message from both the database
 * and the list.
 */
package com.callelia.fitness;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.business.partner.PartnerDetailActivity;
import com.callelia.fitness.db.MessageCenterModel;
import com.callelia.fitness.ui.community.topic.TopicDetialActivity;
import com.callelia.fitness.ui.community.topic.TopicReplyDetialActivity;
import com.callelia.fitness.ui.community.topic.vo.TopicVO;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageCommentActivity extends BaseActivity implements View.OnClickListener{
	
	private Button message_comment_back_button;
	private TextView message_comment_title_textView;
	private ListView message_comment_listView;
	
	/**
	 * This list is the same object the adapter reads, so addAll and remove here show up after
	 * notifyDataSetChanged. The handler replaces it with a new list and so has to build a new
	 * adapter.
	 */
	private List<MessageCenterModel> messages;
	private MessageCommentListAdapter mCommentListAdapter;
	
	private ProgressDialog pd;
	
	/**
	 * mIndex is the page number passed to findMessageByTypeAndNum. mIsFinish becomes true once a
	 * page comes back empty, which stops further reads until the handler resets it.
	 */
	private int mIndex = 0;
	private boolean mIsFinish = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_comment);
		
		// Views must be bound before setListener attaches to them, and init runs last because it
		// sets the adapter on the bound list.
		findViewById();
		setListener();
		init();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The page name must match the one passed to onPageEnd in onPause so the statistics pair
		// start and end.
		MobclickAgent.onPageStart("评论消息页");  //统计页面
		MobclickAgent.onResume(this);
	}
	
	@Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("评论消息页"); 
        MobclickAgent.onPause(this);
    }

	
	public void findViewById() {
		message_comment_back_button = (Button) findViewById(R.id.message_comment_back_button);
		message_comment_title_textView = (TextView) findViewById(R.id.message_comment_title_textView);
		message_comment_title_textView.setText("评论消息");
		message_comment_listView = (ListView) findViewById(R.id.message_comment_listView);
	}
	
	public void setListener() {
		message_comment_back_button.setOnClickListener(this);
		message_comment_listView.setOnTouchListener(mOnTouchListener);
		message_comment_listView.setOnItemClickListener(mItemClickListener);
		message_comment_listView.setOnItemLongClickListener(mItemLongClickListener);
		message_comment_listView.setOnScrollListener(mOnScrollListener);
	}
	
	public void init() {
		
		//准备数据
		final Handler getMessageHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				
				// The dialog is dismissed before parsing, so it closes even when the response
				// fails or has no data.
				if (pd != null && pd.isShowing()) {
					pd.dismiss();
				}
				
				try {
					JSONObject jsonObject = (JSONObject) msg.obj;
					JSONObject head = jsonObject.getJSONObject("head");
					int ret = head.getInt("ret");
					
					//执行成功
					if(ret == 0){
						if (jsonObject.has("data") && jsonObject.get("data") != null) {
							JSONArray array = jsonObject.getJSONArray("data");
							// The counter is reset only when the response carries at least one
							// message; an empty array leaves it unchanged.
							if (array.length() > 0) {
								//更新数据
								applicationEx.setAppConfig("message_commentary_num", "0");
								//保存消息
								for (int i = 0; i < array.length(); i++) {
									JSONObject object = array.getJSONObject(i);
									//只存储评论的消息类型
									int msgType = object.optInt("msgType");
									// Only comment types are stored; other message types in the
									// same response are skipped.
									if (msgType >= 20 && msgType <= 29) {
										MessageCenterModel messageCenter = new MessageCenterModel();
										messageCenter.setMsgType(msgType);
										messageCenter.setMsgTitle(object.optString("msgTitle"));
										messageCenter.setMsgContent(object.optString("msgContent"));
										messageCenter.setNoteId(object.optString("noteId"));
										// The time string is stored as a long. The adapter formats
										// it back with the same pattern for display.
										messageCenter.setMsgTime(DateUtils.date2long(object.optString("msgTime"), "yyyy-MM-dd HH:mm:ss"));
										messageCenter.setSenderUserId(object.optString("senderUserId"));
										messageCenter.setSenderNickname(object.optString("senderNickname"));
										messageCenter.setSenderSex(object.optString("sendersex"));
										messageCenter.setSenderLogo(object.optString("senderPic"));
										messageCenter.setPage(object.optString("page"));
										messageCenter.setFloor(object.optString("floor"));
										// Every newly saved message starts as unread (0).
										messageCenter.setIsRead(0);
										
										applicationEx.getDBService().saveMessageCenterModel(messageCenter);
										
										applicationEx.setAppConfig("message_commentary_num", "0");
										messages.clear();
									}			
								}
							}
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}	
				
				// Paging restarts at page 0, because scrolling may have advanced mIndex or set
				// mIsFinish while the request was in flight.
				mIndex = 0;
				mIsFinish = false;
				//读取本地数据
				messages = applicationEx.getDBService().findMessageByTypeAndNum(
						20, 29, mIndex);
				//展示信息
				if (messages != null) {
					mCommentListAdapter = new MessageCommentListAdapter(MessageCommentActivity.this,
							messages, R.layout.adapter_message_comment_list_item);
					message_comment_listView.setAdapter(mCommentListAdapter);
				}
			}
		};
		
		//获取新消息
		if (applicationEx.getAppConfig("message_commentary_num") != null 
				&& !applicationEx.getAppConfig("message_commentary_num").equals("0")) {
			// The request runs only when the counter is non-null and not "0"; otherwise the screen
			// shows local data alone.
			pd = Utils.customProgressDialog(this, "正在加载，请稍候...");
			applicationEx.getMsgByType(this, getMessageHandler, "commentary");
		}
		
		//读取本地数据
		messages = applicationEx.getDBService().findMessageByTypeAndNum(
				20, 29, mIndex);
		//展示信息
		if (messages != null) {
			mCommentListAdapter = new MessageCommentListAdapter(this,
					messages, R.layout.adapter_message_comment_list_item);
			message_comment_listView.setAdapter(mCommentListAdapter);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.message_comment_back_button:
			finish();
			break;
		}
	}
	
	// 删除用代码
	int mCurrentX;
	int mCurrentY;
	private PopupWindow mDeleteWindow;
	/**
	 * Records the last touch point relative to the list for the long-press popup. It returns false
	 * so the list still scrolls and fires its click and long-press listeners.
	 */
	private View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			mCurrentX = (int) event.getX();
			mCurrentY = (int) event.getY();
			return false;
		}
	};
	private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			MessageCenterModel listItem = messages.get(position);
			Bundle bundle = new Bundle();
			/** 评论的消息:
			20：评论发出动态
			21：评论发出回复
			22：评论约战
			24：评论话题*/
			switch (listItem.getMsgType()) {
			case 20:
				//跳转到动态展示页面
				bundle.putString("forumid", listItem.getNoteId());
				bundle.putString("senderUserId", listItem.getSenderUserId());
				bundle.putString("senderNickname", listItem.getSenderNickname());
				Utils.jumpUI(MessageCommentActivity.this,
						FeedDetailActivity.class, false, false,
						bundle);
				break;
			case 21:
				TopicVO topicDto = new TopicVO();
				topicDto.setTopicid(listItem.getNoteId());
				topicDto.setLordUserId(listItem.getSenderUserId());
				bundle.putSerializable("topicItem", topicDto);
				// A type 21 message with a null or empty page opens nothing. The two puts below
				// run only when the page is present, despite their indentation.
				if (null==listItem.getPage()||listItem.getPage().equals("")) return;
					bundle.putString("replyTopicIndex", listItem.getPage());
					bundle.putString("replyFloor", listItem.getFloor());
				Utils.jumpUI(MessageCommentActivity.this,
						TopicReplyDetialActivity.class, false, false,
						bundle);
				break;
			// A type 22 message passes only its note id, as partnerId.
			case 22:
				bundle.putString("partnerId", listItem.getNoteId());
				Utils.jumpUI(MessageCommentActivity.this,
						PartnerDetailActivity.class, false, false,
						bundle);
				break;
			case 24:
				TopicVO topicDtoTem = new TopicVO();
				topicDtoTem.setTopicid(listItem.getNoteId());
				topicDtoTem.setLordUserId(listItem.getSenderUserId());
				bundle.putSerializable("topicItem", topicDtoTem);
				Utils.jumpUI(MessageCommentActivity.this,
						TopicDetialActivity.class, false, false,
						bundle);
				break;
			}
		}
	};
	
	private AbsListView.OnScrollListener mOnScrollListener = new AbsListView.OnScrollListener() {
		
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			
		}
		
		// onScroll fires often, so mIsFinish keeps it from re-reading the database after the last
		// page. Loading starts once the last visible row is within 4 of the end; for example, with
		// 20 messages, last visible position 16 loads page mIndex+1.
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			
			//判断滚动到底部
			if(messages != null && view.getLastVisiblePosition() >= (messages.size() - 4)  && !mIsFinish){ 
				mIndex ++;
				
				//读取新数据
				ArrayList<MessageCenterModel> mNewMessages = (ArrayList<MessageCenterModel>) applicationEx.getDBService()
						.findMessageByTypeAndNum(20, 29, mIndex);
				// An empty page marks the end of paging; only the handler's reload clears that
				// mark.
				if (mNewMessages.size() != 0) {
					messages.addAll(mNewMessages);
					mCommentListAdapter.notifyDataSetChanged();
				} else {
					mIsFinish = true;
				}
			} 
		}
	};
	
	private AdapterView.OnItemLongClickListener mItemLongClickListener = new AdapterView.OnItemLongClickListener() {
		
		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view, 
				int position, long id) {
			
			// The model is taken before the popup opens so the delete click acts on this exact
			// item.
			final MessageCenterModel listItem = messages.get(position);
			createDeleteWindow(mCurrentX, mCurrentY, listItem);
			return true;
		}
	};
	
	/**
	 * Places the popup at the list's window position plus the last touch offset. For example, a
	 * list at (0,150) and a touch at (200,80) put the popup at (200,230).
	 */
	private void createDeleteWindow(int mCurrentX2, int mCurrentY2, 
			final MessageCenterModel mMessageCenterModel) {
		
		mDeleteWindow = new PopupWindow();
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View mDeleteLayout = inflater.inflate(
				R.layout.view_message_delete, null);
		mDeleteWindow = new PopupWindow(MessageCommentActivity.this);
		mDeleteWindow.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
		mDeleteWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		mDeleteWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		mDeleteWindow.setOutsideTouchable(true);
		mDeleteWindow.setContentView(mDeleteLayout);
		mDeleteWindow.setAnimationStyle(R.style.PopupAnimation);
		int[] mListLocation = new int[2];
		// getLocationInWindow gives the list's top-left corner in window coordinates, which the
		// touch offset, measured relative to the list, is added to.
		message_comment_listView.getLocationInWindow(mListLocation);
		mDeleteWindow.showAtLocation(message_comment_listView,
				Gravity.NO_GRAVITY, mListLocation[0] + mCurrentX2, mListLocation[1] + mCurrentY2);
		
		LinearLayout mItemWholeLayout = (LinearLayout) mDeleteLayout
				.findViewById(R.id.view_main_right_delete_whole_layout);
		mItemWholeLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// The row is deleted from the database first, then removed from the shared list by
				// this same instance before the adapter refreshes.
				applicationEx.getDBService().deleteMessageCenterModel(mMessageCenterModel);
				messages.remove(mMessageCenterModel);
				mCommentListAdapter.notifyDataSetChanged();
				mDeleteWindow.dismiss();
			}
		});
	}
	
	/**
	 * Reads rows straight from the list passed in, so changes the activity makes to that list
	 * appear after notifyDataSetChanged.
	 */
	class MessageCommentListAdapter extends BaseAdapter{
		
		private LayoutInflater listContainer;
		private List<MessageCenterModel> listItems;
		private int itemViewResource;
		
		private Context mContext;
		
		public MessageCommentListAdapter(Context context, List<MessageCenterModel> data, int resource) {
			
			mContext = context;
			listContainer = LayoutInflater.from(mContext);
			itemViewResource = resource;
			listItems = data;
		}
		
		@Override
		public int getCount() {
			return listItems.size();
		}

		@Override
		public Object getItem(int position) {
			// getItem always returns null and getItemId always returns 0; the click listeners
			// index messages by position instead.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			//自定义视图
			ListItemView listItemView = null;
			
			// A new row is inflated and its child views are cached in a holder tag only when no
			// recycled view is offered; recycled rows reuse the holder.
			if (convertView == null) {
				convertView = listContainer.inflate(itemViewResource, null);
				
				listItemView = new ListItemView();
				
				listItemView.message_comment_item_root_layout = (LinearLayout) convertView
						.findViewById(R.id.message_comment_item_root_layout);
				listItemView.message_comment_avatar_imageView = (ImageView)convertView
						.findViewById(R.id.message_comment_avatar_imageView);
				listItemView.message_comment_title_textView = (TextView)convertView
						.findViewById(R.id.message_comment_title_textView);
				listItemView.message_comment_time_textView = (TextView)convertView
						.findViewById(R.id.message_comment_time_textView);
				listItemView.message_comment_content_textView = (TextView)convertView
						.findViewById(R.id.message_comment_content_textView);
				
				convertView.setTag(listItemView);
			} else {
				listItemView = (ListItemView) convertView.getTag();
			}
			
			//设置数据与显示
			MessageCenterModel listItem = listItems.get(position);
			
			// The same roundWomanOptions is used for every avatar; the stored sender sex is not
			// consulted here.
			imageLoader.displayImage(listItem.getSenderLogo(), listItemView.message_comment_avatar_imageView, roundWomanOptions);
			listItemView.message_comment_title_textView.setText(listItem.getMsgTitle());
			// msgTime holds the long parsed when the message was saved, shown with the same date
			// pattern.
			listItemView.message_comment_time_textView.setText(DateUtils.convertDate(listItem.getMsgTime(), "yyyy-MM-dd HH:mm:ss"));
			listItemView.message_comment_content_textView.setText(listItem.getMsgContent());
			
			return convertView;
		}
		
		/**
		 * Holds the child views of one row so getView avoids repeated findViewById calls on
		 * recycled rows.
		 */
		class ListItemView {
			
			LinearLayout message_comment_item_root_layout;
			ImageView message_comment_avatar_imageView;
			TextView message_comment_title_textView;
			TextView message_comment_content_textView;
			TextView message_comment_time_textView;
		}
	}
	
	
}
