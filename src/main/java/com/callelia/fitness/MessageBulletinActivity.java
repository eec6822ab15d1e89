/*
 * Shows the locally stored bulletin messages of type 0, adding further pages as the list scrolls.
 * A tap opens the item's URL in SettingAnounceActivity, and a long press opens a delete popup at
 * the touch point. When the "message_bulletin_num" config is set and is not "0", init also
 * requests the latest bulletin from the server. The handler stores it when its version differs
 * from the stored one, then reloads the first page. The list messages is shared by the adapter,
 * the scroll, click and long-click listeners, and the delete popup.
 */
package com.callelia.fitness;

import com.callelia.fitness.ui.my.messagecenter.SettingAnounceActivity;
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

import com.callelia.fitness.db.MessageCenterModel;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageBulletinActivity extends BaseActivity implements View.OnClickListener{

	private Button message_bulletin_back_button;
	private TextView message_bulletin_title_textView;
	private ListView message_bulletin_listView;

	/**
	 * Replaced by a new popup on each long press.
	 */
	private PopupWindow mDeleteWindow;

	private MessageBulletinListAdapter mBulletinListAdapter;

	/**
	 * The adapter holds this same list, so appends and removals made here appear after
	 * notifyDataSetChanged. When the field is reassigned, a new adapter must be built, as init and
	 * the handler both do.
	 */
	private List<MessageCenterModel> messages;

	private ProgressDialog pd;
	
	/**
	 * Page index passed to findMessageByTypeAndNum; starts at 0, goes up by one per scroll load,
	 * and is reset to 0 when the handler reloads.
	 */
	private int mIndex = 0;
	/**
	 * Becomes true once a page comes back empty, which stops further page queries until the next
	 * reload.
	 */
	private boolean mIsFinish = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_bulletin);
		findViewById();
		setListener();
		init();
	}
	
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("活动公告页");
		MobclickAgent.onResume(this);
	}
	
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("活动公告页");
		MobclickAgent.onPause(this);
	}

	public void findViewById() {
		message_bulletin_back_button = (Button) this.findViewById(R.id.message_bulletin_back_button);
		message_bulletin_title_textView = (TextView) this.findViewById(R.id.message_bulletin_title_textView);
		message_bulletin_title_textView.setText("活动公告");

		message_bulletin_listView = (ListView) this.findViewById(R.id.message_bulletin_listView);
	}

	public void setListener() {
		message_bulletin_back_button.setOnClickListener(this);
		message_bulletin_listView.setOnTouchListener(mOnTouchListener);
		message_bulletin_listView.setOnItemClickListener(mItemClickListener);
		message_bulletin_listView.setOnItemLongClickListener(mItemLongClickListener);
		message_bulletin_listView.setOnScrollListener(mOnScrollListener);
	}

	public void init() {
		// The handler is created in onCreate on the main thread, so handleMessage runs there and
		// can touch the views. It expects msg.obj to be a JSONObject with a "head" object holding
		// "ret".
		Handler getMessageHandler = new Handler() {
			@Override
			public void handleMessage(android.os.Message msg) {
				super.handleMessage(msg);
				// The progress dialog is dismissed before parsing, so it closes even if a
				// JSONException is thrown.
				if (pd != null && pd.isShowing()) {
					pd.dismiss();
				}
				try {
					JSONObject jsonObject = (JSONObject) msg.obj;
					JSONObject head = jsonObject.getJSONObject("head");
					int ret = head.getInt("ret");

					if (ret == 0 && jsonObject.has("data") && jsonObject.get("data") != null) {
						// Resetting the count to "0" means the next visit skips the server request
						// until the count is raised again.
						applicationEx.setAppConfig("message_bulletin_num", "0");
						JSONObject dataObject = jsonObject.optJSONObject("data");
						MessageCenterModel messageCenter = new MessageCenterModel();
						messageCenter.setMsgTime(DateUtils.date2long(dataObject.optString("msgTime"), "yyyy-MM-dd HH:mm:ss"));
						messageCenter.setMsgContent(dataObject.optString("msgContent"));
						messageCenter.setMsgUrl(dataObject.optString("msgUrl"));
						messageCenter.setMsgTitle(dataObject.optString("msgTitle"));
						messageCenter.setMsgType(0);
						// The bulletin is saved only when its version differs from the stored one.
						// For example, stored "3" with incoming "3" saves nothing; incoming "4"
						// stores "4" and saves one row. So the same bulletin arriving twice adds
						// no duplicate row.
						if (!dataObject.optString("version").equals(applicationEx.getAppConfig("version"))) {
							applicationEx.setAppConfig("version", dataObject.optString("version"));
							applicationEx.getDBService().saveMessageCenterModel(messageCenter);
						}
						messages.clear();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

				// Paging restarts from the first page after every response, even when parsing
				// failed, and the list gets a fresh adapter.
				mIndex = 0;
				mIsFinish = false;
				messages = applicationEx.getDBService().findMessageByTypeAndNum(0, 9, mIndex);
				if (messages != null) {
					mBulletinListAdapter = new MessageBulletinListAdapter(MessageBulletinActivity.this, messages, R.layout.adapter_message_bulletin_list_item);
					message_bulletin_listView.setAdapter(mBulletinListAdapter);
				}

			};
		};

		// The server is asked only when the count config exists and is not "0"; otherwise the
		// screen shows only local messages.
		if(applicationEx.getAppConfig("message_bulletin_num")!=null&&!applicationEx.getAppConfig("message_bulletin_num").equals("0")){
			pd = com.callelia.fitness.util.Utils.customProgressDialog(this, "正在加载，请稍候...");
			applicationEx.getMsgByType(this, getMessageHandler, "bulletin");
		}

		// The local first page is shown at once, while any request is still running; the handler
		// later replaces it.
		messages = applicationEx.getDBService().findMessageByTypeAndNum(0, 9, mIndex);
		if (messages != null) {
			mBulletinListAdapter = new MessageBulletinListAdapter(this, messages, R.layout.adapter_message_bulletin_list_item);
			message_bulletin_listView.setAdapter(mBulletinListAdapter);
		}
	}

	/**
	 * The x and y values are relative to the list, so the list's window position is added. For
	 * example, a list at (0, 200) and a touch at (50, 30) show the popup at (50, 230).
	 */
	private void createDeleteWindow(int mCurrentX, int mCurrentY, final MessageCenterModel mMessageCenterModel) {
		mDeleteWindow = new PopupWindow();
		LayoutInflater mLayoutInflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
		View mDeleteLayout = mLayoutInflater.inflate(R.layout.view_message_delete, null);
		mDeleteWindow = new PopupWindow(this);
		mDeleteWindow.setBackgroundDrawable(this.getResources().getDrawable(R.color.transparent));
		mDeleteWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		mDeleteWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		// With a background drawable set, a touch outside the popup dismisses it.
		mDeleteWindow.setOutsideTouchable(true);
		mDeleteWindow.setContentView(mDeleteLayout);
		mDeleteWindow.setAnimationStyle(R.style.PopupAnimation);
		int[] mListLocation = new int[2];
		message_bulletin_listView.getLocationInWindow(mListLocation);
		mDeleteWindow.showAtLocation(message_bulletin_listView, Gravity.NO_GRAVITY, mListLocation[0] + mCurrentX, mListLocation[1] + mCurrentY);
		LinearLayout mItemWholeLayout = (LinearLayout) mDeleteLayout.findViewById(R.id.view_main_right_delete_whole_layout);
		mItemWholeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The message is removed from the database and from the shared list before the
				// adapter is refreshed, so the row disappears at once.
				applicationEx.getDBService().deleteMessageCenterModel(mMessageCenterModel);
				messages.remove(mMessageCenterModel);
				mBulletinListAdapter.notifyDataSetChanged();
				mDeleteWindow.dismiss();
			}
		});
	}

	/**
	 * The last touch point in list coordinates; mOnTouchListener writes it and the long-press
	 * listener reads it.
	 */
	int mCurrentX, mCurrentY;

	private AbsListView.OnScrollListener mOnScrollListener = new AbsListView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			// Loads the next page when the last visible row is four from the end; with 10 rows
			// loaded that is row 6. The check also matches rows past it, so a fast scroll past it
			// still triggers a load.
			if (messages != null && view.getLastVisiblePosition() >= (messages.size() - 4)) {
				// onScroll fires many times during a scroll; this flag stops repeated queries once
				// the end has been reached.
				if (!mIsFinish) {
					mIndex++;
			        ArrayList<MessageCenterModel> mNewMessages = (ArrayList<MessageCenterModel>) applicationEx.getDBService().findMessageByTypeAndNum(0, 9, mIndex);
			        // An empty page marks the end of the stored messages.
			        if(mNewMessages.size() != 0) {
			        	messages.addAll(mNewMessages);
			        	mBulletinListAdapter.notifyDataSetChanged();
			        }else {
			        	mIsFinish = true;
			        }
				}
			}
		}
	};

	private View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			mCurrentX = (int) event.getX();
			mCurrentY = (int) event.getY();
			// Returning false leaves the event to the list, so scrolling, clicks and long presses
			// still work.
			return false;
		}
	};

	private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The row position indexes messages directly.
			MessageCenterModel listItem = messages.get(position);
			Intent mIntent = new Intent(MessageBulletinActivity.this, SettingAnounceActivity.class);
			mIntent.putExtra("url", listItem.getMsgUrl());
			startActivity(mIntent);
		}
	};

	private AdapterView.OnItemLongClickListener mItemLongClickListener = new AdapterView.OnItemLongClickListener() {

		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
			final MessageCenterModel listItem = messages.get(position);
			createDeleteWindow(mCurrentX, mCurrentY, listItem);
			// Returning true consumes the long press, so onItemClick does not also fire for it.
			return true;
		}
	};

	/**
	 * Reads the passed list on each call, so getCount and getView follow changes to messages once
	 * notifyDataSetChanged is called.
	 */
	class MessageBulletinListAdapter extends BaseAdapter {

		private Context mContext;
		private LayoutInflater listContainer; // 视图容器
		private int itemViewResource;// 自定义项视图源
		private List<MessageCenterModel> listItems;// 数据集合

		public MessageBulletinListAdapter(Context context, List<MessageCenterModel> data, int resource) {
			mContext = context;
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
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ListItemView listItemView = null;
			// New rows are inflated once and their child views cached in the tag; recycled rows
			// reuse the cached views and skip findViewById.
			if (convertView == null) {
				// 获取list_item布局文件的视图
				convertView = listContainer.inflate(this.itemViewResource, null);
				listItemView = new ListItemView();

				listItemView.message_bulletin_item_root_layout = (LinearLayout) convertView.findViewById(R.id.message_bulletin_item_root_layout);

				listItemView.message_bulletin_avatar_imageView = (ImageView) convertView.findViewById(R.id.message_bulletin_avatar_imageView);

				listItemView.message_bulletin_title_textView = (TextView) convertView.findViewById(R.id.message_bulletin_title_textView);

				listItemView.message_bulletin_time_textView = (TextView) convertView.findViewById(R.id.message_bulletin_time_textView);

				listItemView.message_bulletin_content_textView = (TextView) convertView.findViewById(R.id.message_bulletin_content_textView);

				convertView.setTag(listItemView);
			} else {
				listItemView = (ListItemView) convertView.getTag();
			}

			MessageCenterModel listItem = listItems.get(position);
			// Every row shows the launcher icon as its avatar background.
			listItemView.message_bulletin_avatar_imageView.setBackgroundResource(R.drawable.ic_launcher);
			listItemView.message_bulletin_title_textView.setText(listItem.getMsgTitle());
			// msgTime is stored as a long parsed by date2long and is formatted back with the same
			// pattern.
			listItemView.message_bulletin_time_textView.setText(DateUtils.convertDate(listItem.getMsgTime(), "yyyy-MM-dd HH:mm:ss"));
			listItemView.message_bulletin_content_textView.setText(listItem.getMsgContent());
			return convertView;
		}

		class ListItemView { // 自定义控件集合
			public LinearLayout message_bulletin_item_root_layout;
			public ImageView message_bulletin_avatar_imageView;
			public TextView message_bulletin_title_textView;
			public TextView message_bulletin_time_textView;
			public TextView message_bulletin_content_textView;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The back button closes the screen without setting a result.
		case R.id.message_bulletin_back_button:
			MessageBulletinActivity.this.finish();
			break;
		default:
			break;
		}
	}

}
