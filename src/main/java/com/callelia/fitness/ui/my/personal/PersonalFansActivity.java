/*
 * Shows a paged list of the users who follow a target user, whose id and name arrive as intent
 * extras. onCreate finds the views, makes this activity the XListView's refresh and load-more
 * listener, and binds FansListAdapter to fansList. Activity and adapter share that one list, so
 * clearing or appending to it and then calling notifyDataSetChanged redraws the rows. An empty
 * list starts a pull refresh when the window gains focus. Every service reply passes through
 * replyHandler and then fansListViewHandler, which fills the list and advances page. Tapping a row
 * opens PersonalHomeActivity for that fan.
 */
package com.callelia.fitness.ui.my.personal;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.callelia.fitness.R;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.ui.my.personal.vo.DisplayUserListVO;
import com.callelia.fitness.business.personal.vo.DisplayUserVO;
import com.callelia.fitness.util.AnimateFirstDisplayListener;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.xlistview.XListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 个人主页:最新粉丝
 */
public class PersonalFansActivity extends BaseActivity implements
		XListView.IXListViewListener {

	public static final String TAG = "PersonalFansActivity";

	private TextView personal_fans_back_button;
	private TextView personal_fans_title_textView;

	private String targetUserName;

	private ArrayList<DisplayUserVO> fansList = new ArrayList<DisplayUserVO>();
	private XListView fansListView;
	private FansListAdapter fansListAdapter;

	private String targetUserId;
	/**
	 * Next page to request. It starts at 1, onRefresh resets it to 1, and it only grows when a
	 * reply brings at least one user.
	 */
	private int page = 1;
	/**
	 * Advanced by onRefresh; replies to requests made before the latest refresh are dropped.
	 */
	private int requestGeneration = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_fans);

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			this.targetUserId = bundle.getString("targetUserId");
			this.targetUserName = bundle.getString("targetUserName");
		}

		initView();
		setListener();
		initData();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// This runs on every focus gain, so while the list stays empty each return to the window
		// starts another pull refresh.
		if (hasFocus && fansList.isEmpty()) {
			fansListView.autoRefresh();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("个人最新粉丝页");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("个人最新粉丝页");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onBackPressed() {
		AnimateFirstDisplayListener.displayedImages.clear();
		super.onBackPressed();
	}

	private void initView() {
		personal_fans_back_button = (TextView) findViewById(R.id.personal_fans_back_button);
		personal_fans_title_textView = (TextView) findViewById(R.id.personal_fans_title_textView);
		fansListView = (XListView) findViewById(R.id.personal_fans_listView);
		// Load-more stays off until a reply brings a non-empty page, so a pull-up cannot ask for a
		// later page before the first one arrives.
		this.fansListView.setPullLoadEnable(false);

		// The "my fans" title needs a signed-in user with a non-empty nickname whose server id
		// equals targetUserId; in every other case the title is built from the passed-in
		// targetUserName.
		UserModel mUser = applicationEx.getCurrentUser();
		if (mUser != null
				&& !TextUtils.isEmpty(mUser.getNickName())
				&& mUser.getServerId().equals(targetUserId)) {
			personal_fans_title_textView.setText("我的粉丝");
		} else {
			personal_fans_title_textView.setText(targetUserName + "的粉丝");
		}
	}

	private void setListener() {
		this.fansListView.setXListViewListener(this);
		this.personal_fans_back_button
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						finish();
					}
				});
	}

	private void initData() {
		fansListAdapter = new FansListAdapter(
				this,
				fansList,
				R.layout.adapter_personal_fans_listitem);
		fansListView.setAdapter(fansListAdapter);
	}

	/**
	 * Applies a reply for both refresh and load-more. It ends the pull animation first. Unless
	 * what is -1, it parses msg.obj as a user list and changes the rows only when that result
	 * reports OK.
	 */
	private Handler fansListViewHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			fansListView.refreshComplete();
			if (msg.what != -1) {

				DisplayUserListVO displayUserListDto = DisplayUserListVO
						.parse(msg.obj.toString());
				if (displayUserListDto.getResult().OK()) {
					// page is still 1 only for a refresh reply, or when no page has been applied
					// yet, so the old rows are dropped before the first page is added.
					if (page == 1) {
						fansList.clear();
					}

					int dataLength = displayUserListDto.getDisplayUserDtos()
							.size();
					// Example: page 1 returns 20 users, so page becomes 2 and load-more turns on.
					// The next pull-up asks for page 2. If that reply is empty, load-more turns
					// off and page stays 2.
					if (dataLength == 0) {
						fansListView.setPullLoadEnable(false);
					} else {
						page++;
						fansListView.setPullLoadEnable(true);
					}
					if (dataLength > 0) {
						fansList.addAll(displayUserListDto.getDisplayUserDtos());
					}
					fansListAdapter.notifyDataSetChanged();
				}
			}
		}
	};

	@Override
	public void onRefresh() {
		// The generation is advanced before the request is sent, so a reply still in flight from
		// an earlier refresh or load-more fails the check in replyHandler and is ignored.
		requestGeneration++;
		page = 1;
		applicationEx.getServiceHelper().getMyService()
				.getFans(replyHandler(requestGeneration), targetUserId, page);
	}

	/**
	 * Captures the generation when the request is made, and forwards the message only if no
	 * refresh has happened since. Example: a load-more is sent at generation 1, then the user
	 * refreshes to 2, so the late page-2 reply is not appended to the new first page.
	 */
	private Handler replyHandler(final int generation) {
		return new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (generation == requestGeneration) {
					fansListViewHandler.handleMessage(msg);
				}
			}
		};
	}

	@Override
	public void onLoadMore() {
		applicationEx.getServiceHelper().getMyService()
				.getFans(replyHandler(requestGeneration), targetUserId, page);
	}

	/**
	 * Row adapter that reads straight from the activity's list. Rows report no item and id 0 and
	 * are disabled, so taps come only from the listener on each row's root layout.
	 */
	public class FansListAdapter extends BaseAdapter {

		private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

		/**
		 * 上下文
		 */
		private Context mContext;
		/**
		 * 视图容器
		 */
		private LayoutInflater listContainer;
		/**
		 * 列表项布局资源
		 */
		private int itemViewResource;
		/**
		 * 数据
		 */
		private ArrayList<DisplayUserVO> listItems;

		public FansListAdapter(Context context, ArrayList<DisplayUserVO> data,
				int resource) {
			this.mContext = context;
			this.listContainer = LayoutInflater.from(this.mContext);
			this.itemViewResource = resource;
			this.listItems = data;
		}

		@Override
		public int getCount() {
			return this.listItems.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		/**
		 * ListView Item设置
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ListItemView listItemView;
			// A new row is inflated and its views are looked up once, then cached in its tag; a
			// recycled row reuses the cached ListItemView.
			if (convertView == null) {
				// 获取list_item布局文件的视图
				convertView = listContainer
						.inflate(this.itemViewResource, null);
				listItemView = new ListItemView();
				// 获取控件对象
				listItemView.fans_item_user_icon = (ImageView) convertView
						.findViewById(R.id.fans_item_user_icon);
				listItemView.fans_item_user_name = (TextView) convertView
						.findViewById(R.id.fans_item_user_name);
				listItemView.fans_item_user_sex = (ImageView) convertView
						.findViewById(R.id.fans_item_user_sex);
				listItemView.fans_item_user_declaration = (TextView) convertView
						.findViewById(R.id.fans_item_user_declaration);
				listItemView.fans_item_user_city = (TextView) convertView
						.findViewById(R.id.fans_item_user_city);
				listItemView.fans_item_root_layout = (LinearLayout) convertView
						.findViewById(R.id.fans_item_root_layout);
				// 设置控件集到convertView
				convertView.setTag(listItemView);
			} else {
				listItemView = (ListItemView) convertView.getTag();
			}
			final DisplayUserVO listItem = listItems.get(position);
			listItemView.fans_item_user_name
					.setText(listItem.getNickname());
			listItemView.fans_item_user_city.setText(listItem.getCity());
			listItemView.fans_item_user_declaration.setText(listItem.getDeclaration());
			// A sex equal to "男" gets the man round-image options and badge; any other value,
			// including null, gets the woman ones. imageLoader and both option sets are members
			// the activity inherits.
			if ("男".equals(listItem.getSex())) {
				imageLoader.displayImage(listItem.getLogourl(),
						listItemView.fans_item_user_icon,
						roundManOptions, animateFirstListener);
				listItemView.fans_item_user_sex
						.setBackgroundResource(R.drawable.activity_char_room_logo_man);
			} else {
				imageLoader.displayImage(listItem.getLogourl(),
						listItemView.fans_item_user_icon,
						roundWomanOptions, animateFirstListener);
				listItemView.fans_item_user_sex
						.setBackgroundResource(R.drawable.activity_char_room_logo_woman);
			}
			// A new listener is set on every bind, so a recycled row opens the home page of the
			// user now at that position, sent as the targetUserId extra.
			listItemView.fans_item_root_layout
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Bundle bundle = new Bundle();
							bundle.putString("targetUserId", listItem.getId());
							Utils.jumpUI(PersonalFansActivity.this,
									PersonalHomeActivity.class, false, false,
									bundle);
						}
					});
			return convertView;
		}

		@Override
		public boolean isEnabled(int position) {
			return false;
		}

		class ListItemView {
			ImageView fans_item_user_icon;
			TextView fans_item_user_name;
			ImageView fans_item_user_sex;
			TextView fans_item_user_declaration;
			TextView fans_item_user_city;
			LinearLayout fans_item_root_layout;
		}
	}
}
