/*
 * Shows a paged list of the users a target user follows, with a title-bar button that opens
 * FindFriendActivity. onCreate sets up the views, the listeners and PostListAdapter. The adapter
 * shares focusList, so changing the list and then calling notifyDataSetChanged redraws the rows. A
 * pull refresh starts when the window gains focus while the list is empty. onRefresh sends its
 * reply straight to focusListViewHandler, while onLoadMore wraps its reply so it is applied only
 * if no refresh has happened since. Row avatars fade in once per URL through the nested
 * AnimateFirstDisplayListener, and its record is cleared when back is pressed.
 */
package com.callelia.fitness.ui.my.personal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.callelia.fitness.R;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.ui.my.partner.FindFriendActivity;
import com.callelia.fitness.ui.my.personal.vo.DisplayUserListVO;
import com.callelia.fitness.business.personal.vo.DisplayUserVO;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.xlistview.XListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 个人主页:最新关注
 */
public class PersonalFocusActivity extends BaseActivity implements
		XListView.IXListViewListener, View.OnClickListener {

	public static final String TAG = "PersonalFocusActivity";

	private TextView personal_focus_back_button;
	private ImageView mFindFriend;
	private TextView personal_focus_title_textView;

	private String targetUserName;

	private ArrayList<DisplayUserVO> focusList = new ArrayList<DisplayUserVO>();
	private XListView focusListView;
	private PostListAdapter focusListAdapter;

	private String targetUserId;
	/**
	 * Next page to request. onRefresh resets it to 1, and it only grows when an applied reply
	 * brings at least one user.
	 */
	private int page = 1;
	/**
	 * Advanced by every refresh; a load-more reply from before the latest refresh is ignored.
	 */
	private int refreshGeneration = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_focus);

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			this.targetUserId = bundle.getString("targetUserId");
			this.targetUserName = bundle.getString("targetUserName");
		}

		init();
		setListener();
		initData();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// This runs on every focus gain, so while the list stays empty each return to the window
		// starts another pull refresh.
		if (hasFocus && focusList.isEmpty()) {
			focusListView.autoRefresh();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("个人最新关注页");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("个人最新关注页");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onBackPressed() {
		// Empties the static record of faded-in URLs so avatars fade in again on the next visit.
		// The title-bar back button calls finish() directly and does not go through this method.
		AnimateFirstDisplayListener.displayedImages.clear();
		super.onBackPressed();
	}

	private void init() {
		personal_focus_back_button = (TextView) findViewById(R.id.personal_focus_back_button);
		mFindFriend = (ImageView) findViewById(R.id.personal_focus_title_findfriend);
		personal_focus_title_textView = (TextView) findViewById(R.id.personal_focus_title_textView);
		focusListView = (XListView) findViewById(R.id.personal_focus_listView);
		// Load-more stays off until a reply brings a non-empty page.
		this.focusListView.setPullLoadEnable(false);

		// The "my follows" title needs a signed-in user with a non-empty nickname whose server id
		// equals targetUserId; in every other case the title is built from targetUserName.
		UserModel mUser = applicationEx.getCurrentUser();
		if (mUser != null
				&& !TextUtils.isEmpty(mUser.getNickName())
				&& mUser.getServerId().equals(targetUserId)) {
			personal_focus_title_textView.setText("我的关注");
		} else {
			personal_focus_title_textView.setText(targetUserName + "关注的用户");
		}
	}

	private void setListener() {
		// 发现好友按钮
		mFindFriend.setOnClickListener(this);
		// 后退按钮
		personal_focus_back_button.setOnClickListener(this);
		// 刷新与加载更多监听
		focusListView.setXListViewListener(this);
	}

	/**
	 * 初始化数据
	 */
	private void initData() {

		focusListAdapter = new PostListAdapter(this, focusList,
				R.layout.adapter_personal_focus_listitem);
		focusListView.setAdapter(focusListAdapter);
	}

	/**
	 * Applies a reply for both refresh and load-more. It ends the pull animation first. Unless
	 * what is -1, it parses msg.obj as a user list and changes the rows only when that result
	 * reports OK.
	 */
	private Handler focusListViewHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			focusListView.refreshComplete();
			if (msg.what != -1) {

				DisplayUserListVO displayUserListDto = DisplayUserListVO
						.parse(msg.obj.toString());
				if (displayUserListDto.getResult().OK()) {
					// page is 1 for a refresh reply, so the old rows are cleared before the first
					// page is added.
					if (page == 1) {
						focusList.clear();
					}

					int dataLength = displayUserListDto.getDisplayUserDtos()
							.size();
					// Example: page 1 returns 15 users, so page becomes 2 and load-more turns on.
					// A pull-up then asks for page 2. An empty page-2 reply turns load-more off
					// and leaves page at 2.
					if (dataLength == 0) {
						focusListView.setPullLoadEnable(false);
					} else {
						page++;
						focusListView.setPullLoadEnable(true);
					}
					if (dataLength > 0) {
						focusList
								.addAll(displayUserListDto.getDisplayUserDtos());
					}
					focusListAdapter.notifyDataSetChanged();
				}
			}
		}
	};

	/**
	 * One handler serves both title-bar views and chooses by view id; any other id does nothing.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.personal_focus_title_findfriend:
			// 跳转到发现好友页面
			Intent mIntent2 = new Intent(PersonalFocusActivity.this,
					FindFriendActivity.class);
			startActivity(mIntent2);
			break;
		case R.id.personal_focus_back_button:
			// 后退按钮
			finish();
			break;
		}
	}

	/**
	 * Resetting page and advancing the generation makes any pending load-more reply be discarded.
	 * The refresh reply itself goes straight to focusListViewHandler with no generation check.
	 */
	@Override
	public void onRefresh() {
		page = 1;
		refreshGeneration++;

		applicationEx.getServiceHelper().getMyService()
				.getFollowUsers(focusListViewHandler, targetUserId, page);
	}

	@Override
	public void onLoadMore() {
		// The generation at request time. Example: a load-more is sent at generation 3 and a
		// refresh moves it to 4. When the late reply arrives, 3 differs from 4, so it is not
		// appended to the freshly cleared list.
		final int requestGeneration = refreshGeneration;
		Handler loadMoreHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (requestGeneration == refreshGeneration) {
					focusListViewHandler.handleMessage(msg);
				}
			}
		};
		applicationEx.getServiceHelper().getMyService()
				.getFollowUsers(loadMoreHandler, targetUserId, page);
	}

	/**
	 * Row adapter over the activity's focusList. Rows report no item and id 0 and are disabled, so
	 * taps come only from each row's root-layout listener.
	 */
	public class PostListAdapter extends BaseAdapter {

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

		public PostListAdapter(Context context,
				ArrayList<DisplayUserVO> data, int resource) {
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
			// A new row is inflated and its views are looked up once, then cached in the tag; a
			// recycled row reuses the cached ListItemView.
			if (convertView == null) {
				convertView = listContainer
						.inflate(this.itemViewResource, null);
				listItemView = new ListItemView();
				/* 获取控件对象 */
				listItemView.focus_item_user_icon = (ImageView) convertView
						.findViewById(R.id.focus_item_user_icon);
				listItemView.focus_item_user_name = (TextView) convertView
						.findViewById(R.id.focus_item_user_name);
				listItemView.focus_item_user_sex = (ImageView) convertView
						.findViewById(R.id.focus_item_user_sex);
				listItemView.focus_item_user_declaration = (TextView) convertView
						.findViewById(R.id.focus_item_user_declaration);
				listItemView.focus_item_delete = (TextView) convertView
						.findViewById(R.id.focus_item_delete);
				listItemView.focus_item_root_layout = (LinearLayout) convertView
						.findViewById(R.id.focus_item_root_layout);
				// 设置控件集到convertView
				convertView.setTag(listItemView);
			} else {
				listItemView = (ListItemView) convertView.getTag();
			}
			final DisplayUserVO listItem = listItems.get(position);

			listItemView.focus_item_user_name.setText(listItem
					.getNickname());

			listItemView.focus_item_user_declaration.setText(listItem
					.getDeclaration());

			// A sex equal to "男" uses the man round-image options and badge; any other value,
			// including null, uses the woman ones. imageLoader and the option sets are members the
			// activity inherits.
			if ("男".equals(listItem.getSex())) {
				imageLoader.displayImage(listItem.getLogourl(),
						listItemView.focus_item_user_icon, roundManOptions,
						animateFirstListener);
				listItemView.focus_item_user_sex
						.setBackgroundResource(R.drawable.activity_char_room_logo_man);
			} else {
				imageLoader.displayImage(listItem.getLogourl(),
						listItemView.focus_item_user_icon,
						roundWomanOptions, animateFirstListener);
				listItemView.focus_item_user_sex
						.setBackgroundResource(R.drawable.activity_char_room_logo_woman);
			}

			// The listener is replaced on every bind, so a recycled row opens the home page of the
			// user now at this position.
			listItemView.focus_item_root_layout
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Bundle bundle = new Bundle();
							bundle.putString("targetUserId", listItem.getId());
							Utils.jumpUI(PersonalFocusActivity.this,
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
			ImageView focus_item_user_icon;
			TextView focus_item_user_name;
			ImageView focus_item_user_sex;
			TextView focus_item_user_declaration;
			TextView focus_item_delete;
			LinearLayout focus_item_root_layout;
		}
	}

	/**
	 * 图片首次加载完成时淡入显示
	 */
	private static class AnimateFirstDisplayListener extends
			SimpleImageLoadingListener {

		/**
		 * Static, so every adapter and activity instance shares one record, which lasts until
		 * onBackPressed clears it. The list is wrapped as synchronized.
		 */
		static final List<String> displayedImages = Collections
				.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
			// A null bitmap is ignored. Only the first completion for a URI fades the image in
			// over 500 ms and records that URI. Later loads of the same URI, such as when a row is
			// recycled or the list redraws, show with no animation.
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}
}
