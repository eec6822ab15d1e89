/*
 * Shows a target user's fans in a pull-to-refresh list. onCreate reads the target id and name from
 * the intent extras, builds the title, list, footer and adapter, then asks applicationEx for the
 * fan list. The reply arrives as a message on the Handler from getFansListViewHandler. That
 * Handler parses it, passes the users to handleFansListViewData to fill the shared fansList, and
 * stores a LISTVIEW_DATA_* state code in the list's tag along with matching footer text. The
 * scroll listener reads that tag to decide whether reaching the footer should request more, and
 * FansListAdapter renders fansList, opening a user's home page when a row is tapped.
 */
package com.callelia.fitness;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.callelia.fitness.json.user.DisplayUserDto;
import com.callelia.fitness.json.user.DisplayUserListDto;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.FitRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class PersonalFansActivity extends BaseActivity {

	public static final String TAG = "PersonalPostActivity";

	// ListView list数据填充返回[数据加载完毕]标识
	public static final int LISTVIEW_DATA_FULL = 3;
	// listView list数据填充返回[数据加载中]标识
	public static final int LISTVIEW_DATA_LOADING = 2;
	// ListView list数据填充返回[可以加载更多]标识
	public static final int LISTVIEW_DATA_MORE = 1;
	// ListView list数据填充返回[没有数据]标识
	public static final int LISTVIEW_DATA_EMPTY = 4;

	// ListView list数据加载事件标识[初始化加载]
	public static final int LISTVIEW_ACTION_INIT = 1;
	// ListView list数据加载事件标识[刷新]
	public static final int LISTVIEW_ACTION_REFRESH = 2;
	// ListView list数据加载事件标识[滚动条滚动]
	public static final int LISTVIEW_ACTION_SCROLL = 3;

	/**
	 * 个人粉丝返回按钮
	 */
	private Button personal_fans_back_button;

	/**
	 * 个人粉丝title textView
	 */
	private TextView personal_fans_title_textView;

	/**
	 * 个人粉丝列表
	 */
	private FitRefreshListView fansListView;

	/**
	 * 个人粉丝listView数据总数
	 */
	private int fansListViewSumData;

	/**
	 * 个人粉丝listView内容数据 foot view下的textView
	 */
	private TextView fansListView_foot_more;

	/**
	 * 个人粉丝listView内容数据 foot view下的progressBar
	 */
	private ProgressBar fansListView_foot_progress;

	/**
	 * 个人粉丝listView list数据消息
	 */
	private Handler fansListViewHandler;

	/**
	 * Footer row inflated in initFansListView that holds the "more" text and progress bar; the
	 * scroll listener compares its position with the last visible position to detect that the user
	 * has reached the end of the list.
	 */
	private View fansListView_footer;

	/**
	 * 个人粉丝列表集合
	 */
	private ArrayList<DisplayUserDto> fansList = new ArrayList<DisplayUserDto>();

	/**
	 * 个人粉丝列表适配器
	 */
	private FansListAdapter fansListAdapter;

	/**
	 * 目标用户id
	 */
	private String targetUserId;

	/**
	 * 目标用户名称
	 */
	private String targetUserName;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_fans);
		// 获取传递过来的数据
		Bundle bundle = this.getIntent().getExtras();
		// Without extras, targetUserId and targetUserName stay null, and string concatenation then
		// puts "null" into the title.
		if (bundle != null) {
			targetUserId = bundle.getString("targetUserId");
			targetUserName = bundle.getString("targetUserName");
		}
		// Order matters: init needs targetUserName for the title, and initFansListView must create
		// the list, adapter and footer views before initFansListViewData hands them to the
		// Handler.
		init();

		// 初始化个人粉丝列表
		initFansListView();
		// 初始化个人粉丝ListView数据
		initFansListViewData();
	}

	/**
	 * Pairs with onPause so the analytics agent sees a matching page start and end under the same
	 * page name.
	 */
	public void onResume() {
		super.onResume();
		// 页面
		MobclickAgent.onPageStart("个人最新粉丝页");
		// 统计
		MobclickAgent.onResume(this);
	}

	public void onPause() {
		super.onPause();
		// 页面
		MobclickAgent.onPageEnd("个人最新粉丝页");
		// 统计
		MobclickAgent.onPause(this);
	}

	@Override
	public void onBackPressed() {
		// displayedImages is static, so it outlives this activity; clearing it makes icons fade in
		// again the next time they are shown.
		AnimateFirstDisplayListener.displayedImages.clear();
		super.onBackPressed();
	}

	private void init() {
		// 返回按钮
		personal_fans_back_button = (Button) findViewById(R.id.personal_fans_back_button);
		personal_fans_back_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				PersonalFansActivity.this.finish();
			}
		});

		// title textView
		personal_fans_title_textView = (TextView) findViewById(R.id.personal_fans_title_textView);
		// Example: a name of "Lee" gives the title "Lee的粉丝".
		personal_fans_title_textView.setText(targetUserName + "的粉丝");
	}

	/**
	 * 初始化个人粉丝ListView
	 */
	private void initFansListView() {
		fansListAdapter = new FansListAdapter(this, fansList, R.layout.adapter_personal_fans_listitem);

		fansListView_footer = this.getLayoutInflater().inflate(R.layout.listview_footer, null);
		fansListView_foot_more = (TextView) fansListView_footer.findViewById(R.id.listview_foot_more);
		fansListView_foot_progress = (ProgressBar) fansListView_footer.findViewById(R.id.listview_foot_progress);

		fansListView = (FitRefreshListView) findViewById(R.id.personal_fans_listView);
		// The footer is added before setAdapter because older Android versions reject
		// addFooterView after an adapter is set.
		fansListView.addFooterView(fansListView_footer);
		fansListView.setAdapter(fansListAdapter);
		fansListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view, int position, final long id) {
				if (position != 0) {
					if (view == fansListView_footer) {

					}
				}
			}
		});
		// 添加滚动监听事件
		fansListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Forwards the event so FitRefreshListView's own scroll-state handling still runs
				// alongside this listener.
				fansListView.onScrollStateChanged(view, scrollState);

				// Paging only applies once the first load has put users into fansList.
				if (fansList.isEmpty())
					return;

				boolean scrollEnd = false;
				// getPositionForView can fail when the footer is not attached to the list, and any
				// exception is treated as "not at the end".
				try {
					if (view.getPositionForView(fansListView_footer) == view.getLastVisiblePosition())
						scrollEnd = true;
				} catch (Exception e) {
					scrollEnd = false;
				}

				int lvDataState = StringUtils.toInt(fansListView.getTag());
				// Only the MORE state starts a request; switching to LOADING first blocks a second
				// request from further scroll events until the Handler sets a new state.
				if (scrollEnd && lvDataState == LISTVIEW_DATA_MORE) {
					fansListView.setTag(LISTVIEW_DATA_LOADING);
					fansListView_foot_more.setText(R.string.load_ing);
					fansListView_foot_progress.setVisibility(View.VISIBLE);
					// 当前pageIndex
					int pageIndex = fansListViewSumData / 99999 + 1;
					loadFansListViewData(pageIndex, fansListViewHandler, targetUserId, LISTVIEW_ACTION_SCROLL);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				fansListView.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
			}
		});
		// 添加刷新监听事件
		fansListView.setOnRefreshListener(new FitRefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// A pull-to-refresh always requests the first page again.
				loadFansListViewData(1, fansListViewHandler, targetUserId, LISTVIEW_ACTION_REFRESH);
			}
		});
	}

	/**
	 * 初始化个人粉丝ListView数据
	 */
	private void initFansListViewData() {
		// The listeners read the fansListViewHandler field when they fire rather than capturing
		// it, so they see this assignment even though they were registered earlier.
		fansListViewHandler = getFansListViewHandler(fansListView, fansListAdapter, fansListView_foot_more,
				fansListView_foot_progress, 99999);
		// fansList starts empty on a fresh activity, so the first load happens here as a refresh.
		if (fansList.isEmpty()) {
			loadFansListViewData(1, fansListViewHandler, targetUserId, LISTVIEW_ACTION_REFRESH);
		}
	}

	/**
	 * 获取个人粉丝ListView消息Handler
	 * 
	 * @param lv
	 * @param adapter
	 * @param more
	 * @param progress
	 * @param pageSize
	 * @return
	 */
	private Handler getFansListViewHandler(final FitRefreshListView lv, final BaseAdapter adapter, final TextView more,
			final ProgressBar progress, final int pageSize) {
		// A Handler built with no Looper binds to the creating thread, here the main thread, so
		// handleMessage may touch views.
		return new Handler() {
			public void handleMessage(Message msg) {
				// msg.obj is expected to hold the response text from applicationEx.getFans.
				DisplayUserListDto displayUserListDto = DisplayUserListDto.parse(msg.obj.toString());
				if (displayUserListDto.getResult().OK()) {
					// The message fields are reused: arg2 becomes the user count and obj the user
					// list, and arg1 is forced to REFRESH. As a result, every successful reply
					// replaces fansList and also runs the refresh-complete step below.
					msg.arg2 = displayUserListDto.getDisplayUserDtos().size();
					msg.obj = displayUserListDto.getDisplayUserDtos();
					msg.arg1 = LISTVIEW_ACTION_REFRESH;

					handleFansListViewData(msg.what, msg.obj, msg.arg2, msg.arg1);

					// Example: 20 users is below 99999, so the state becomes FULL and scrolling
					// stops requesting. Exactly 99999 sets MORE. A count above pageSize matches
					// neither branch, so the tag, footer text and adapter notification are left
					// unchanged.
					if (msg.arg2 < pageSize) {
						lv.setTag(LISTVIEW_DATA_FULL);
						adapter.notifyDataSetChanged();
						more.setText(R.string.load_full);
					} else if (msg.arg2 == pageSize) {
						lv.setTag(LISTVIEW_DATA_MORE);
						adapter.notifyDataSetChanged();
						more.setText(R.string.load_more);
					}
				} else {
					// A failed reply sets MORE so that a later scroll to the footer can retry.
					lv.setTag(LISTVIEW_DATA_MORE);
					more.setText(R.string.load_error);
				}

				// 没有数据
				if (adapter.getCount() == 0) {
					lv.setTag(LISTVIEW_DATA_EMPTY);
					more.setText(R.string.load_empty);
				}
				// The progress bar is hidden after every reply, whether it succeeded or failed.
				progress.setVisibility(ProgressBar.GONE);
				if (msg.arg1 == LISTVIEW_ACTION_REFRESH) {
					lv.onRefreshComplete();
					lv.setSelection(0);
				}
			}
		};
	}

	/**
	 * 处理个人粉丝ListView数据
	 * 
	 * @param what
	 * @param obj
	 * @param objtype
	 * @param actiontype
	 */
	private void handleFansListViewData(int what, Object obj, int objtype, int actiontype) {
		// actiontype chooses between replacing and appending, and objtype carries the number of
		// users received. Example: a refresh of 10 users sets the total to 10, and a scroll reply
		// of 5 then raises it to 15. fansList is changed in place because the adapter holds the
		// same list object.
		switch (actiontype) {
		case LISTVIEW_ACTION_INIT:
		case LISTVIEW_ACTION_REFRESH:
			ArrayList<DisplayUserDto> vList = (ArrayList<DisplayUserDto>) obj;
			fansListViewSumData = objtype;
			// 清除原有数据
			fansList.clear();
			// 将数据加入fansList中
			fansList.addAll(vList);
			break;
		case LISTVIEW_ACTION_SCROLL:
			ArrayList<DisplayUserDto> sList = (ArrayList<DisplayUserDto>) obj;
			// 加起来才是所有的数据
			fansListViewSumData = fansListViewSumData + objtype;
			// 如果原有数据大于0
			if (fansList.size() > 0) {
				for (DisplayUserDto vf : sList) {
					fansList.add(vf);
				}
			} else {
				fansList.addAll(sList);
			}
			break;
		}
	}

	/**
	 * 加载个人粉丝ListView数据
	 * 
	 * @param pageIndex
	 * @param handler
	 * @param action
	 */
	private void loadFansListViewData(final int pageIndex, final Handler handler, String userid, final int action) {
		// The request is made from the handler and the targetUserId field; the reply comes back as
		// a message on that handler.
		applicationEx.getFans(this, handler, targetUserId);
	}

	/**
	 * 个人粉丝列表适配器
	 * 
	 * 
	 */
	public class FansListAdapter extends BaseAdapter {

		private Context mContext;
		/**
		 * 列表容器
		 */
		private LayoutInflater listContainer;
		/**
		 * ItemView资源id
		 */
		private int itemViewResource;
		/**
		 * 数据集合
		 */
		private ArrayList<DisplayUserDto> listItems;

		private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

		/**
		 * data is stored by reference, so changes that handleFansListViewData makes to fansList
		 * appear after notifyDataSetChanged.
		 */
		public FansListAdapter(Context context, ArrayList<DisplayUserDto> data, int resource) {
			this.mContext = context;
			this.listContainer = LayoutInflater.from(mContext);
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

			// A new row inflates its views once and keeps them in a ListItemView stored in the
			// row's tag; a recycled row reads them back instead of calling findViewById again.
			if (convertView == null) {
				// 自定义视图
				convertView = listContainer.inflate(this.itemViewResource, null);

				listItemView = new ListItemView();
				// 获取控件对象
				listItemView.fans_item_user_icon = (ImageView) convertView.findViewById(R.id.fans_item_user_icon);
				listItemView.fans_item_user_name = (TextView) convertView.findViewById(R.id.fans_item_user_name);
				listItemView.fans_item_user_sex = (ImageView) convertView.findViewById(R.id.fans_item_user_sex);
				listItemView.fans_item_user_declaration = (TextView) convertView
						.findViewById(R.id.fans_item_user_declaration);
				listItemView.fans_item_delete = (TextView) convertView.findViewById(R.id.fans_item_delete);
				listItemView.fans_item_root_layout = (LinearLayout) convertView
						.findViewById(R.id.fans_item_root_layout);

				// 设置控件集到convertView
				convertView.setTag(listItemView);
			} else {
				listItemView = (ListItemView) convertView.getTag();
			}

			final DisplayUserDto listItem = listItems.get(position);
			listItemView.fans_item_user_name.setText(listItem.getNickname());
			listItemView.fans_item_user_declaration.setText(listItem.getDeclaration());

			// Only the exact string "男" selects the male icon options; any other value, including
			// null, falls to the female branch.
			if ("男".equals(listItem.getSex())) {
				imageLoader.displayImage(listItem.getLogourl(), listItemView.fans_item_user_icon, roundManOptions,
						animateFirstListener);
				listItemView.fans_item_user_sex.setBackgroundResource(R.drawable.activity_char_room_logo_man);
			} else {
				imageLoader.displayImage(listItem.getLogourl(), listItemView.fans_item_user_icon, roundWomanOptions,
						animateFirstListener);
				listItemView.fans_item_user_sex.setBackgroundResource(R.drawable.activity_char_room_logo_woman);
			}

			// The listener is replaced on every bind so a recycled row opens the user now shown at
			// this position rather than an earlier one.
			listItemView.fans_item_root_layout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Bundle bundle = new Bundle();
					bundle.putString("targetUserId", listItem.getId());
					Utils.jumpUI(PersonalFansActivity.this, PersonalHomeActivity.class, false, false, bundle);
				}
			});

			return convertView;
		}

		class ListItemView {
			ImageView fans_item_user_icon;
			TextView fans_item_user_name;
			ImageView fans_item_user_sex;
			TextView fans_item_user_declaration;
			TextView fans_item_delete;
			LinearLayout fans_item_root_layout;
		}

		@Override
		public boolean isEnabled(int position) {
			// Every row is disabled, so the list's own item click and highlight never fire for
			// rows, and taps are handled only by the root layout's listener.
			return false;
		}

	}

	private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

		/**
		 * One static list is shared by all listeners and activities, and the synchronized wrapper
		 * guards it against concurrent access from image-loading callbacks.
		 */
		static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			// A null bitmap is neither animated nor recorded, so a later successful load of that
			// URI can still fade in.
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !displayedImages.contains(imageUri);
				// Each URI fades in over 500 ms only the first time it completes loading; later
				// displays, such as rows scrolled back into view, appear without animation until
				// the list is cleared.
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}
}
