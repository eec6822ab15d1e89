/*
 * Shows the system messages (types 10 to 19) kept in the local database as a paged list, first
 * pulling new ones from the server when the stored "message_sysmsg_num" counter is set and not
 * "0". onCreate binds the views, attaches the listeners and then calls init, whose response
 * handler saves each system message to the database, resets paging and reloads page 0. The list,
 * the page index, the end flag and the adapter are shared by the listeners: scrolling near the end
 * appends the next database page, a long press opens a popup at the last touch point to delete a
 * row, and a tap opens a screen chosen by message type. Type 11 rows carry an accept button that
 * sends the partner decision through agreePartner.
 */
package com.callelia.fitness;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callelia.fitness.db.MessageCenterModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.ui.my.messagecenter.ReviewActivity;
import com.callelia.fitness.ui.my.personal.PersonalHomePageActivity;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageSysActivity extends BaseActivity implements
		OnClickListener {

	private Button message_sys_back_button;
	private TextView message_sys_title_textView;
	private ListView message_sys_listView;

	/**
	 * Rebuilt on every refreshSysListView; it wraps the same list object as messages, so listeners
	 * that change messages only need notifyDataSetChanged.
	 */
	private MessageSysListAdapter mSysListAdapter;

	/**
	 * Replaced by refreshSysListView, grown by the scroll listener and shrunk by the delete popup;
	 * list positions from the click listeners index straight into it.
	 */
	private List<MessageCenterModel> messages;

	/**
	 * Shared by init and agreePartner: each shows it before its request, and its response handler
	 * dismisses it.
	 */
	private ProgressDialog pd;

	// 分页参数
	private int mIndex = 0;
	/**
	 * Set once a database page comes back empty, which stops further loads until the init handler
	 * resets it together with mIndex.
	 */
	private boolean mIsFinish = false;

	private PopupWindow mDeleteWindow;
	/**
	 * Last touch point relative to the list, recorded by mOnTouchListener and used to place the
	 * delete popup.
	 */
	int mCurrentX, mCurrentY;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_message_sys);

		// The order matters: views must be bound before listeners are attached, and init sets the
		// adapter on the list view.
		findViewById();
		setListener();
		init();

	}

	@Override
	public void onResume() {
		super.onResume();
		// Page start here and page end in onPause are paired, so the analytics page is timed while
		// the screen is visible.
		MobclickAgent.onPageStart("系统消息页"); // 统计页面
		MobclickAgent.onResume(this); // 统计时长
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("系统消息页"); // 统计页面
		MobclickAgent.onPause(this);
	}

	/**
	 * An overload taking no arguments; it calls Activity.findViewById(int) for each view.
	 */
	public void findViewById() {
		message_sys_back_button = (Button) this
				.findViewById(R.id.message_sys_back_button);
		message_sys_title_textView = (TextView) this
				.findViewById(R.id.message_sys_title_textView);
		message_sys_title_textView.setText("系统消息");

		message_sys_listView = (ListView) this
				.findViewById(R.id.message_sys_listView);
	}

	public void setListener() {
		message_sys_back_button.setOnClickListener(this);

		message_sys_listView.setOnTouchListener(mOnTouchListener);
		message_sys_listView.setOnItemClickListener(mItemClickListener);
		message_sys_listView.setOnItemLongClickListener(mItemLongClickListener);

		message_sys_listView.setOnScrollListener(mOnScrollListener);
	}

	public void init() {

		// 每次打开该activity时更新一个信息 然后刷新页面
		Handler getMessageHandler = new Handler() {
			public void handleMessage(Message msg) {
				super.handleMessage(msg);

				if (pd != null && pd.isShowing()) {
					pd.dismiss();
					// The comment counter is only zeroed when the dialog was still showing.
					applicationEx.setAppConfig("message_commentmsg_num", "0");
				}

				try {
					JSONObject jsonObject = (JSONObject) msg.obj;

					JSONObject headJson = jsonObject.getJSONObject("head");

					int ret = headJson.getInt("ret");

					if (ret == 0) {
						if (jsonObject.has("data")
								&& jsonObject.get("data") != null) {
							JSONArray json = jsonObject.getJSONArray("data");
							if (json.length() > 0) {
								// Any non-empty data array zeroes the commentary counter, whatever
								// the types of its items.
								applicationEx.setAppConfig(
										"message_commentary_num", "0");
								for (int i = 0; i < json.length(); i++) {
									JSONObject datanObject = json
											.getJSONObject(i);

									int msgType = datanObject
											.optInt("msgType");

									// Only types 10 through 19 inclusive are stored, so an item of
									// type 9 or 20 is skipped; the system counter is zeroed once
									// any such item appears.
									if (msgType >= 10 && msgType <= 19) {
										applicationEx.setAppConfig(
												"message_sysmsg_num", "0");

										MessageCenterModel messageCenter = new MessageCenterModel();
										messageCenter.setMsgType(msgType);
										messageCenter
												.setMsgTitle(datanObject
														.optString("msgTitle"));
										messageCenter
												.setMsgContent(datanObject
														.optString("msgContent"));
										// The server time string in "yyyy-MM-dd HH:mm:ss" form is
										// stored as a long; the adapter formats it back with the
										// same pattern.
										messageCenter
												.setMsgTime((DateUtils
														.date2long(
																datanObject
																		.optString("msgTime"),
																"yyyy-MM-dd HH:mm:ss")));

										messageCenter
												.setSenderUserId(datanObject
														.optString("senderUserId"));
										messageCenter
												.setSenderNickname(datanObject
														.optString("senderNickname"));
										messageCenter
												.setSenderSex(datanObject
														.optString("senderSex"));
										messageCenter
												.setSenderLogo(datanObject
														.optString("senderLogo"));
										// New messages start unaccepted, so a type 11 row shows
										// the active accept button.
										messageCenter.setIsAccpet(0);

										applicationEx.getDBService()
												.saveMessageCenterModel(
														messageCenter);

										messages.clear();

									}
								}
							}

						}
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}

				// Runs even after a parse failure, so the reload always starts at page 0 and
				// scroll loading resumes.
				mIndex = 0;
				mIsFinish = false;
				refreshSysListView();
			}
		};

		// With no counter, or a counter of "0", no request is made and only the database is shown.
		if (applicationEx.getAppConfig("message_sysmsg_num") != null
				&& !(applicationEx.getAppConfig("message_sysmsg_num")
						.equals("0"))) {

			pd = Utils.customProgressDialog(MessageSysActivity.this, "正在加载，请稍候...");

			applicationEx.getMsgByType(MessageSysActivity.this,
					getMessageHandler, "sysmsg");
		}

		// Shows the stored messages at once; if a request was sent, its handler reloads the list
		// when the reply arrives.
		refreshSysListView();
	}

	public void refreshSysListView() {
		// Loads only page mIndex into a new list and adapter; the init handler sets mIndex to 0
		// before calling it.
		messages = new ArrayList<MessageCenterModel>();

		messages.addAll(applicationEx.getDBService()
				.findMessageByTypeAndNum(10, 19, mIndex));

		if (messages != null) {
			mSysListAdapter = new MessageSysListAdapter(this, messages,
					R.layout.adapter_message_sys_list_item);
			message_sys_listView.setAdapter(mSysListAdapter);
		}
	}

	private OnTouchListener mOnTouchListener = new OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Returning false below lets the list still handle scrolling and clicks; this listener
			// only records the position.
			mCurrentX = (int) event.getX();
			mCurrentY = (int) event.getY();
			return false;
		}
	};

	private OnItemClickListener mItemClickListener = new OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Positions map straight onto messages, because the list has no header rows.
			MessageCenterModel listItem = messages
					.get(position);

			switch (listItem.getMsgType()) {
			// Types 11 and 12 both open the sender's home page, passing the sender id as
			// targetUserId.
			case 11:

				Bundle extras = new Bundle();
				extras.putString("targetUserId", listItem.getSenderUserId());
				Utils.jumpUI(MessageSysActivity.this, PersonalHomePageActivity.class,
						false, false, extras);

				break;

			case 12:

				Bundle extras2 = new Bundle();
				extras2.putString("targetUserId", listItem.getSenderUserId());
				Utils.jumpUI(MessageSysActivity.this, PersonalHomePageActivity.class,
						false, false, extras2);

				break;

			case 13:

				// Types 13 and 16 pass the whole model to the reward screen and mark the message
				// read in the database.
				Bundle mBundle = new Bundle();
				mBundle.putSerializable("msgModel", listItem);
				Utils.jumpUI(MessageSysActivity.this, YestedayRewordActivity.class,
						false, false, mBundle);
				listItem.setIsRead(1);
				applicationEx.getDBService().updataMessageCenterModel(listItem);
				break;

			case 16:

				Bundle awardBundle = new Bundle();
				awardBundle.putSerializable("msgModel", listItem);
				Utils.jumpUI(MessageSysActivity.this, YestedayRewordActivity.class,
						false, false, awardBundle);
				listItem.setIsRead(1);
				applicationEx.getDBService().updataMessageCenterModel(listItem);
				listItem.setIsRead(1);
				applicationEx.getDBService().updataMessageCenterModel(listItem);
				break;
			case 19:
				// Type 19 passes the sender nickname to the review screen under the key "msg".
				Intent mIntent = new Intent(MessageSysActivity.this,
						ReviewActivity.class);
				mIntent.putExtra("msg", listItem.getSenderNickname());
				startActivity(mIntent);
				break;
			// Other system types have no tap action.
			default:
				break;
			}
		}
	};

	private OnScrollListener mOnScrollListener = new OnScrollListener() {
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {

		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {

			// Returns when no list has been assigned yet.
			if (messages == null)
				return;

			// Paging fires once the last visible row is four rows before the end of the list or
			// past it, so a fling that skips that row still loads. Each hit fetches page
			// mIndex+1 of types 10–19 from the database; an empty page sets mIsFinish, which stops
			// all further loads.
			if (view.getLastVisiblePosition() >= messages.size() - 4) {
				if (!mIsFinish) {
					mIndex++;

					List<MessageCenterModel> mNewMessages = applicationEx
							.getDBService().findMessageByTypeAndNum(10, 19,
									mIndex);

					if (mNewMessages.size() != 0) {
						// The adapter holds this same list, so appending and notifying is enough.
						messages.addAll(mNewMessages);
						mSysListAdapter.notifyDataSetChanged();
					} else {
						mIsFinish = true;
					}
				}
			}
		}
	};

	private OnItemLongClickListener mItemLongClickListener = new OnItemLongClickListener() {

		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view,
				int position, long id) {

			// Captured as final so the popup's click handler deletes this exact item.
			final MessageCenterModel mMessageCenterModel = messages.get(position);
			createDeleteWindow(mCurrentX, mCurrentY, mMessageCenterModel);
			// Returning true consumes the long press, so onItemClick does not also fire.
			return true;
		}
	};

	/**
	 * The parameters shadow the fields of the same names and carry the touch point recorded by
	 * mOnTouchListener.
	 */
	private void createDeleteWindow(int mCurrentX, int mCurrentY,
			final MessageCenterModel mMessageCenterModel) {

		mDeleteWindow = new PopupWindow();
		View mDeleteLayout = ((LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.view_message_delete, null);
		mDeleteWindow = new PopupWindow(this);
		// A background drawable is set along with outside touchability, so a touch outside the
		// popup can dismiss it.
		mDeleteWindow.setBackgroundDrawable(getResources().getDrawable(
				R.color.transparent));
		mDeleteWindow.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
		mDeleteWindow.setWidth(RelativeLayout.LayoutParams.WRAP_CONTENT);
		mDeleteWindow.setOutsideTouchable(true);

		mDeleteWindow.setContentView(mDeleteLayout);
		mDeleteWindow.setAnimationStyle(R.style.PopupAnimation);

		int[] mListLocation = new int[2];
		// The list's top-left corner in the window plus the touch offset puts the popup at the
		// finger: a list at (0, 200) touched at (50, 300) places it at (50, 500).
		message_sys_listView.getLocationInWindow(mListLocation);
		mDeleteWindow
				.showAtLocation(message_sys_listView, Gravity.NO_GRAVITY, mListLocation[0] + mCurrentX,
						mListLocation[1] + mCurrentY);

		LinearLayout mItemWholeLayout = (LinearLayout) mDeleteLayout
				.findViewById(R.id.view_main_right_delete_whole_layout);

		mItemWholeLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Deletes the record from the database, then removes the same object from the
				// shared list and redraws.
				applicationEx.getDBService().deleteMessageCenterModel(
						mMessageCenterModel);
				messages.remove(mMessageCenterModel);
				mSysListAdapter.notifyDataSetChanged();
				mDeleteWindow.dismiss();
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.message_sys_back_button:
			this.finish();
			break;

		default:
			break;
		}

	}

	/**
	 * listItems is the activity's messages list, so changes made elsewhere appear after
	 * notifyDataSetChanged.
	 */
	class MessageSysListAdapter extends BaseAdapter {

		private LayoutInflater listContainer; // 视图容器
		private int itemViewResource; // 自定义项视图源
		private List<MessageCenterModel> listItems;// 消息数据源
		Context mContext;

		public MessageSysListAdapter(Context context,
				List<MessageCenterModel> data, int resource) {
			this.mContext = context;
			listContainer = LayoutInflater.from(mContext); // 创建视图容器并设置上下文
			itemViewResource = resource;
			listItems = data;
		}

		public int getCount() {
			return listItems.size();
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// 自定义视图
			ListItemView listItemView = null;

			// A new row view is inflated only when none is recycled; its child views are cached in
			// a ListItemView tag.
			if (convertView == null) {

				convertView = listContainer.inflate(itemViewResource, null);

				listItemView = new ListItemView();

				listItemView.message_sys_item_root_layout = (LinearLayout) convertView
						.findViewById(R.id.message_sys_item_root_layout);
				listItemView.message_sys_user_icon = (ImageView) convertView
						.findViewById(R.id.message_sys_user_icon);
				listItemView.message_sys_user_name = (TextView) convertView
						.findViewById(R.id.message_sys_user_name);
				listItemView.message_sys_post_time = (TextView) convertView
						.findViewById(R.id.message_sys_post_time);
				listItemView.message_sys_content = (TextView) convertView
						.findViewById(R.id.message_sys_content);
				listItemView.message_sys_confirm_button = (Button) convertView
						.findViewById(R.id.message_sys_confirm_button);
				// Keeps the button's original background so a recycled row can get it back after
				// showing the accepted style.
				listItemView.message_sys_confirm_button_background = listItemView.message_sys_confirm_button
						.getBackground();

				convertView.setTag(listItemView);

			} else {
				listItemView = (ListItemView) convertView.getTag();
			}

			// Hidden by default on every bind, since a recycled view may come from a type 11 row;
			// only type 11 shows it again.
			listItemView.message_sys_confirm_button.setVisibility(View.GONE);

			final MessageCenterModel listItem = listItems.get(position);

			if (listItem.getMsgType() == 19 || listItem.getMsgType() == 16
					|| listItem.getMsgType() == 13) {
				if (listItem.getMsgType() == 13) {
					imageLoader.displayImage("drawable://" + R.drawable.reward_diet, listItemView.message_sys_user_icon, loadOptions);
				} else if (listItem.getMsgType() == 16) {
					imageLoader.displayImage("drawable://" + R.drawable.msg_system_thumbup, listItemView.message_sys_user_icon, loadOptions);
				} else {
					imageLoader.displayImage("drawable://" + R.drawable.mine_qiandao_cicle, listItemView.message_sys_user_icon, loadOptions);
				}
			}else {
				imageLoader.displayImage(listItem.getSenderLogo(), listItemView.message_sys_user_icon, roundWomanOptions);

			}
			// Types 13 and 16 show the message title in the name field; all others show the
			// sender's nickname.
			if (listItem.getMsgType() == 13 || listItem.getMsgType() == 16) {
				listItemView.message_sys_user_name.setText(listItem
						.getMsgTitle());
			} else {
				listItemView.message_sys_user_name.setText(listItem
						.getSenderNickname());
			}

			listItemView.message_sys_post_time.setText((DateUtils.convertDate(
					listItem.getMsgTime(), "yyyy-MM-dd HH:mm:ss")));

			listItemView.message_sys_content.setText(listItem.getMsgContent());

			switch (listItem.getMsgType()) {
			case 11:

				listItemView.message_sys_confirm_button
						.setVisibility(View.VISIBLE);

				if (listItem.getIsAccpet() == 0 ) {

					listItemView.message_sys_confirm_button.setText("同意");

					// A recycled row may come from an accepted one, so the button's own
					// background comes back.
					listItemView.message_sys_confirm_button
							.setBackgroundDrawable(listItemView.message_sys_confirm_button_background);

					listItemView.message_sys_confirm_button
							.setOnClickListener(new OnClickListener() {
								public void onClick(View v) {

									MessageSysActivity.this.agreePartner(
											"agree_partner", listItem);

								}
							});

				} else {

					listItemView.message_sys_confirm_button.setText("已同意");

					// Clearing the listener makes the accepted button inert, even when its view
					// was recycled from an unaccepted row.
					listItemView.message_sys_confirm_button.setOnClickListener(null);

					listItemView.message_sys_confirm_button
							.setBackgroundResource(R.drawable.blue_btn_press);

				}

				break;

			default:
				break;
			}

			return convertView;
		}

		class ListItemView { // 自定义控件集合

			LinearLayout message_sys_item_root_layout;
			ImageView message_sys_user_icon;
			TextView message_sys_user_name;
			TextView message_sys_post_time;
			TextView message_sys_content;
			Button message_sys_confirm_button;
			Drawable message_sys_confirm_button_background;

		}
	}

	/**
	 * Sends the partner decision for the message's sender. For "reject_partner" a success only
	 * shows a toast. Any other action, on success, stores the sender as the current user's
	 * partner, marks the message accepted and redraws the list.
	 */
	private void agreePartner(final String action, final MessageCenterModel messageCenter) {

		// 拍档请求处理结果
		Handler agreePartnerHandler = new Handler() {

			// Runs with the confirmPartner reply; msg.obj is turned into a string and parsed as a
			// Result.
			public void handleMessage(Message msg) {
				super.handleMessage(msg);

				if (pd != null && pd.isShowing()) {
					pd.dismiss();
				}

				Result result = Result.parse(msg.obj.toString());

				if (result.OK()) {

					if("reject_partner".equals(action)){
						toast("已拒绝" + messageCenter.getSenderNickname() +  "添加拍档请求");
						return;
					}

					// The current user record is changed in place and saved, making the sender the
					// partner.
					UserModel user = applicationEx.getCurrentUser();

					user.setPartnerId(messageCenter.getSenderUserId());
					user.setPartnerAvatar(messageCenter.getSenderLogo());
					user.setPartnerName(messageCenter.getSenderNickname());

					applicationEx.getDBService().updateUser(user);

					// Marking the message accepted makes getView draw the button as accepted after
					// the notify below.
					messageCenter.setIsAccpet(1);

					applicationEx.getDBService().updataMessageCenterModel(
							messageCenter);

					mSysListAdapter.notifyDataSetChanged();

					toast("添加"+ messageCenter.getSenderNickname() +  "拍档成功");

				} else {

					toast(result.getMsg());
				}
			}
		};

		// Shown before the request so the handler can dismiss it when the reply arrives.
		pd = Utils.customProgressDialog(MessageSysActivity.this, "正在发送邀请，请稍候...");

		// Sends the sender's user id and the action string.
		applicationEx.confirmPartner(MessageSysActivity.this, agreePartnerHandler, messageCenter.getSenderUserId(), action);
	}
}
