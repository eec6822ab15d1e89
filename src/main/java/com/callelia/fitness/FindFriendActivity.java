/*
 * Shows a searchable, paged list of users that can be filtered by city, sex and nickname, and
 * opens a user's home screen when a row is tapped. Every load goes through
 * loadFindPartnerListViewData, which reads the current filter texts and search box and passes a
 * JSON query, a page index and an action code to applicationEx.findFriend along with a Handler.
 * That Handler casts each reply to a FindFriendListDto. It then merges the rows into the single
 * mFindFriendList that the adapter also holds. A state code kept as the list view's tag decides
 * whether scrolling to the footer fetches the next page. Setup order in onCreate matters: views,
 * listeners, list and adapter, and only then the Handler and the first load.
 */
package com.callelia.fitness;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.callelia.fitness.json.Province;
import com.callelia.fitness.json.partner.FindFriendDto;
import com.callelia.fitness.json.partner.FindFriendListDto;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.view.FitRefreshListView;
import com.callelia.fitness.view.wheel.widget.adapters.CourseSpinnerAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so one onClick switch serves the back, search, clear and filter
 * controls.
 */
public class FindFriendActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Paging states stored as the list view's tag: MORE allows a scroll load, LOADING blocks
	 * repeats while a request is pending, FULL and EMPTY stop further loads.
	 */
	public static final int LISTVIEW_DATA_MORE = 0x01;
	public static final int LISTVIEW_DATA_LOADING = 0x02;
	public static final int LISTVIEW_DATA_FULL = 0x03;
	public static final int LISTVIEW_DATA_EMPTY = 0x04;

	/**
	 * Action codes sent with each request and read back as msg.arg1. INIT and REFRESH replace the
	 * list, and SCROLL appends to it.
	 */
	public static final int LISTVIEW_ACTION_INIT = 0x01;
	public static final int LISTVIEW_ACTION_REFRESH = 0x02;
	public static final int LISTVIEW_ACTION_SCROLL = 0x03;

	public final static String TAG = "FindFriendActivity";
	private RelativeLayout mCityLayout;
	private RelativeLayout mSexLayout;
	private Button mBackIndex;
	private Button mBackSearch;
	private ImageView mSearchLoading;
	private ImageButton mSearchFriendIndex;
	private Button mSearchFriend;
	private FitRefreshListView mFindFriendListView;
	private FindFriendListAdapter mFindFriendListAdapter;
	private Handler mFindFriendListViewHandler;

	private Button mSearchClear;
	private String mCity;
	private String mSex;
	private EditText mSearchEditText;
	private TextView mSexText;
	private TextView mCityText;
	private TextView titleText;

	/**
	 * Popup entries for the sex filter; loadFindPartnerListViewData maps the chosen text to the
	 * query value.
	 */
	private static final String[] SEX_ITEMS = { "性别不限", "女性", "男性" };

	/**
	 * The second entry opens CitySelectorActivity instead of becoming the filter text.
	 */
	private static final String[] CITY_ITEMS = { "城市不限", "选择城市" };

	/**
	 * Running count of rows loaded, used to work out the next page. Refresh sets it to the reply
	 * size and scroll adds to it.
	 */
	private int mFindFriendListViewSumData;

	/**
	 * The same instance is given to the adapter, so it must be changed in place and never
	 * reassigned, or the list stops reflecting loads.
	 */
	private ArrayList<FindFriendDto> mFindFriendList = new ArrayList<FindFriendDto>();

	private PopupWindow mCityPopupWindow;
	private PopupWindow mSexPopupWindow;
	private View findPartnerListView_footer;
	private TextView findPartnerListView_foot_more;
	private ProgressBar findPartnerListView_foot_progress;
	private RelativeLayout mSearchLayout;
	private RelativeLayout mTitleLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_findall_user);
		// Views must be found before registListener attaches to them and before the list setup
		// uses mFindFriendListView.
		initView();
		registListener();
		initFindFriendListView();
		// Builds the Handler only after initFindFriendListView has created the adapter and footer
		// views it captures.
		initFindFriendListViewData();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("查找用户页"); // 统计页面
		MobclickAgent.onResume(this); // 统计时长
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("查找用户页");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onBackPressed() {
		// Clearing the static set makes avatars fade in again the next time this screen shows
		// them.
		AnimateFirstDisplayListener.displayedImages.clear();
		super.onBackPressed();
	}

	private void initView() {
		mFindFriendListView = (FitRefreshListView) findViewById(R.id.find_friend_listView);
		mBackIndex = (Button) findViewById(R.id.find_friend_back_button);
		mCityLayout = (RelativeLayout) findViewById(R.id.find_friend_city_layout);
		mSexLayout = (RelativeLayout) findViewById(R.id.find_friend_sex_layout);
		mSexText = (TextView) findViewById(R.id.find_friend_sex_textView);
		mCityText = (TextView) findViewById(R.id.find_friend_city_textView);
		titleText = (TextView) findViewById(R.id.title_text);
		mSearchLayout = (RelativeLayout) findViewById(R.id.header_layout_search);
		mSearchEditText = (EditText) findViewById(R.id.header_et_search);
		mSearchClear = (Button) findViewById(R.id.header_btn_searchclear);
		mSearchLoading = (ImageView) findViewById(R.id.header_iv_searchloading);
		mBackSearch = (Button) findViewById(R.id.find_friend_back_search_button);
		mSearchFriendIndex = (ImageButton) findViewById(R.id.find_friend_key_button);
		mSearchFriend = (Button) findViewById(R.id.find_friend_key_search_button);
		mTitleLayout = (RelativeLayout)findViewById(R.id.find_friend_title_layout);
		mCityPopupWindow = new PopupWindow(this);
		mSexPopupWindow = new PopupWindow(this);
	}

	private void registListener() {

		mCityLayout.setOnClickListener(this);
		mSexLayout.setOnClickListener(this);
		mBackIndex.setOnClickListener(this);
		mSearchFriendIndex.setOnClickListener(this);
		mSearchFriend.setOnClickListener(this);
		mBackSearch.setOnClickListener(this);
		mSearchClear.setOnClickListener(this);
		mSearchEditText.addTextChangedListener(mTextChangeListener);

		// The title comes from the optional "searchType" extra, with a fixed default when the
		// extra is absent.
		if (getIntent().getStringExtra("searchType") != null) {
			titleText.setText(getIntent().getStringExtra("searchType"));
		} else {
			titleText.setText("找关注");
		}
	}

	private void initFindFriendListView() {
		mFindFriendListAdapter = new FindFriendListAdapter(this,
				mFindFriendList, R.layout.view_find_friend_item);// 创建适配器

		// The footer doubles as the paging indicator, and its text and progress bar are driven by
		// the Handler.
		findPartnerListView_footer = getLayoutInflater().inflate(
				R.layout.listview_footer, null);

		findPartnerListView_foot_more = (TextView) findPartnerListView_footer
				.findViewById(R.id.listview_foot_more);
		findPartnerListView_foot_progress = (ProgressBar) findPartnerListView_footer
				.findViewById(R.id.listview_foot_progress);
		mFindFriendListView = (FitRefreshListView) findViewById(R.id.find_friend_listView);
		mFindFriendListView.addFooterView(findPartnerListView_footer);
		mFindFriendListView.setAdapter(mFindFriendListAdapter);

		// 添加点击事件
		mFindFriendListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						if (position != 0 && view == findPartnerListView_footer) {
						}
					}
				});

		// 添加滚动事件(分页需要的数据)
		mFindFriendListView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Passes the event on to the list's own method of the same name, because setting
				// this listener takes over the list's scroll callbacks.
				mFindFriendListView.onScrollStateChanged(view, scrollState);
				if(!mFindFriendList.isEmpty()) {
					boolean scrollEnd = false;
					// The footer's position equals the last visible position only when the footer
					// is on screen. If the footer cannot be located, the exception is treated as
					// not at the end.
					try {
						if (view.getPositionForView(findPartnerListView_footer) == view
						 .getLastVisiblePosition()) {
						 scrollEnd = true;
						}
					} catch (Exception e) {
						scrollEnd = false;
					}
					// 数据是否已经读完
					int lvDataState = StringUtils.toInt(mFindFriendListView.getTag());
					// Marking LOADING before the request means further scroll events skip the load
					// until the Handler sets MORE, FULL or EMPTY.
					if (scrollEnd && lvDataState == FindFriendActivity.LISTVIEW_DATA_MORE) {
						mFindFriendListView.setTag(FindFriendActivity.LISTVIEW_DATA_LOADING);
						findPartnerListView_foot_more.setText(R.string.load_ing);
						findPartnerListView_foot_progress.setVisibility(View.VISIBLE);
						// 当前pageIndex
						int pageIndex = mFindFriendListViewSumData / 10 + 1;
						loadFindPartnerListViewData(
								pageIndex,
								mFindFriendListViewHandler,
								FindFriendActivity.LISTVIEW_ACTION_SCROLL,
							"", mSearchEditText.getText().toString().trim());
					 }
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				mFindFriendListView.onScroll(view, firstVisibleItem,
						visibleItemCount, totalItemCount);
			}
		});

		// 刷新事件
		mFindFriendListView.setOnRefreshListener(new FitRefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// A pull-to-refresh reloads page 0 with the current search text and filters, and
				// the Handler then replaces the whole list.
				loadFindPartnerListViewData(0, mFindFriendListViewHandler,
					FindFriendActivity.LISTVIEW_ACTION_REFRESH,	"", mSearchEditText.getText().toString().trim());
			}
		});
	}

	/**
	 * 初始化查找好友列表数据
	 */
	private void initFindFriendListViewData() {
		// 加载首页数据
		mFindFriendListViewHandler = this.getFindFriendListViewHandler(
				mFindFriendListView, mFindFriendListAdapter,
				findPartnerListView_foot_more,
				findPartnerListView_foot_progress, 10);
		// mFindFriendList is empty on first creation, so this issues the initial REFRESH load.
		if (mFindFriendList.isEmpty()) {
			loadFindPartnerListViewData(0, mFindFriendListViewHandler,
				FindFriendActivity.LISTVIEW_ACTION_REFRESH,	"", mSearchEditText.getText().toString().trim());
		}

	}

	/**
	 * 获取ListView数据更新UI的Handler
	 */
	@SuppressLint("HandlerLeak")
	private Handler getFindFriendListViewHandler(final FitRefreshListView lv,
			final BaseAdapter adapter, final TextView more,
			final ProgressBar progress, final int pageSize) {

		return new Handler() {
			@SuppressWarnings("unchecked")
			@Override
			public void handleMessage(android.os.Message msg) {
				// msg.arg2 carries the number of rows in the reply, or -1 on failure, and msg.arg1
				// carries the action code. The DTO is dereferenced only when arg2 is at least 0.
				FindFriendListDto mFindFriendDto = (FindFriendListDto) msg.obj;
				// Any reply ends the search spinner started by the search button.
				changeSearchState(SearchState.INPUT);
				if (msg.arg2 >= 0) {
					LogUtil.i(FindFriendActivity.TAG, "msg.what===>" + msg.what);
					msg.obj = mFindFriendDto.getFindFriendDtos();
					handleFindFriendListViewData(msg.what, msg.obj, msg.arg2,
							msg.arg1);
					// A short page, for example 7 rows against pageSize 10, means nothing is left,
					// so the footer shows the full text. Exactly 10 rows re-enables scroll
					// loading. Any larger count leaves the tag unchanged.
					if (msg.arg2 < pageSize) {
						lv.setTag(FindFriendActivity.LISTVIEW_DATA_FULL);
						adapter.notifyDataSetChanged();
						more.setText(R.string.load_full);
					} else if (msg.arg2 == pageSize) {
						lv.setTag(FindFriendActivity.LISTVIEW_DATA_MORE);
						adapter.notifyDataSetChanged();
						more.setText(R.string.load_more);
					}
				} else if (msg.arg2 == -1) {
					// A failed request resets the tag to MORE, so scrolling to the footer again
					// retries the same page.
					lv.setTag(FindFriendActivity.LISTVIEW_DATA_MORE);
					more.setText(R.string.load_error);
				}
				// Checked after the branches, so an empty list shows the empty text even after an
				// error.
				if(adapter.getCount() == 0) {
					lv.setTag(FindFriendActivity.LISTVIEW_DATA_EMPTY);
					more.setText(R.string.load_empty);
				}
				progress.setVisibility(ProgressBar.GONE);
				// Only refreshes close the pull-to-refresh header and jump back to the top; scroll
				// loads keep the user's position.
				if (msg.arg1 == FindFriendActivity.LISTVIEW_ACTION_REFRESH) {
					lv.onRefreshComplete();
					lv.setSelection(0);// 定位到第一行
				}
			}
		};
	}

	/**
	 * 添加FindFriendList的实体类数据
	 */
	@SuppressWarnings("unchecked")
	private void handleFindFriendListViewData(int what, Object obj,
			int objtype, int actiontype) {
		// objtype is the reply's row count. A refresh of 10 rows sets the count to 10, and a
		// following scroll of 10 rows raises it to 20. Any other action code leaves the list
		// untouched.
		switch (actiontype) {
		case FindFriendActivity.LISTVIEW_ACTION_INIT:
		case FindFriendActivity.LISTVIEW_ACTION_REFRESH:
			ArrayList<FindFriendDto> vList = (ArrayList<FindFriendDto>) obj;
			mFindFriendListViewSumData = objtype;
			mFindFriendList.clear();
			mFindFriendList.addAll(vList);
			break;
		case FindFriendActivity.LISTVIEW_ACTION_SCROLL:
			ArrayList<FindFriendDto> sList = (ArrayList<FindFriendDto>) obj;
			mFindFriendListViewSumData += objtype;
			if (mFindFriendList.size() > 0) {
				for (FindFriendDto vf : sList) {
					mFindFriendList.add(vf);
				}
			} else {
				mFindFriendList.addAll(sList);
			}
			break;

		}
	}

	private void loadFindPartnerListViewData(int pageIndex, Handler handler,
			final int action, String mUserCode, String mUserName) {
		// Both REFRESH and SCROLL set isRefresh, while INIT leaves it false.
		boolean isRefresh = false;
		if (action == FindFriendActivity.LISTVIEW_ACTION_REFRESH
				|| action == FindFriendActivity.LISTVIEW_ACTION_SCROLL) {
			isRefresh = true;
		}
		String cityText = mCityText.getText().toString();
		// The filters are re-read from their TextViews on every call, so a filter change takes
		// effect on the next load of any kind.
		if ("城市不限".equals(cityText)) {
			mCity = "";
		} else {

			mCity = mCityText.getText().toString().trim();
		}

		String sexText = mSexText.getText().toString();
		// Only the three known sex texts are mapped; any other text leaves mSex at its previous
		// value.
		if ("性别不限".equals(sexText)) {
			mSex = "";

		} else if ("男性".equals(sexText)) {
			mSex = "男";

		} else if ("女性".equals(sexText)) {
			mSex = "女";

		}
		JSONObject params = new JSONObject();
		try {
			// Page index, city, sex and nickname are sent as strings; an empty city or sex means
			// no restriction on that field.
			params.put("partner", "是");
			params.put("city", mCity); // 城市
			params.put("sex", mSex); // 性别 男 女
			params.put("codeid", mUserCode); // 用户ID
			params.put("page", pageIndex + ""); // 分页页数
			params.put("nickname", mUserName); // 昵称
		} catch (JSONException e) {
			e.printStackTrace();
		}

		applicationEx.findFriend(this, handler, params, pageIndex, action,
				isRefresh);

	}

	/*
	 * 搜索条
	 */
	private void showSearchBar() {

		// Swaps the title bar for the search bar. The clear button stays hidden until the text
		// watcher sees input.
		mTitleLayout.setVisibility(View.GONE);
		mSearchLayout.setVisibility(View.VISIBLE);
		mSearchClear.setVisibility(View.GONE);
	}

	public static enum SearchState {
		INPUT, SEARCH
	}

	/**
	 * INPUT is applied when a reply arrives, and SEARCH when a search starts. The clear button
	 * reappears only if the box still holds text.
	 */
	public void changeSearchState(FindFriendActivity.SearchState state) {
		switch (state) {
		case INPUT:
			if (!mSearchEditText.getText().toString().equals("")) {
				mSearchClear.setVisibility(View.VISIBLE);
			}
			mSearchLoading.clearAnimation();
			mSearchLoading.setVisibility(View.GONE);
			break;
		case SEARCH:
			mSearchClear.setVisibility(View.GONE);
			Animation anim = AnimationUtils.loadAnimation(
					FindFriendActivity.this, R.anim.refresh_loading);
			// Clearing first restarts the spin animation instead of stacking a second one.
			mSearchLoading.clearAnimation();
			mSearchLoading.startAnimation(anim);
			mSearchLoading.setVisibility(View.VISIBLE);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// Request code 20 is the one initPopWindow uses when starting CitySelectorActivity.
		case 20:// returnCode 20 目的页是城市选择

			if (data != null) {
				Province province = (Province) data
						.getSerializableExtra("city");
				mCityText.setText(province.getNames());
				// Reloads with an empty nickname; the popup already cleared the search box before
				// opening the selector.
				loadFindPartnerListViewData(0, mFindFriendListViewHandler,
					FindFriendActivity.LISTVIEW_ACTION_REFRESH,	"", "");
			}
			break;
		}
	}

	private void initPopWindow(final PopupWindow popupWindow, final String[] str,
			final TextView mText, final View view) {
		// The popup's list and content are rebuilt each time it opens, reusing the same
		// PopupWindow object.
		LinearLayout tatsetLayout = (LinearLayout) LayoutInflater.from(this)
				.inflate(R.layout.popupwindow_listview, null);
		ListView lv = (ListView) tatsetLayout
				.findViewById(R.id.courseConditon_listview);
		CourseSpinnerAdapter<String> adapter = new CourseSpinnerAdapter<String>(
				str, this, true);
		lv.setAdapter(adapter);

		// A background drawable is required for outside touches to dismiss the popup, and setting
		// it transparent keeps the row styling.
		popupWindow.setBackgroundDrawable(getResources().getDrawable(
				android.R.color.transparent));

		popupWindow.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Matches the popup width to the tapped filter bar it drops down from.
		popupWindow.setWidth(view.getWidth());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setContentView(tatsetLayout);
		popupWindow.showAsDropDown(view);

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// Picking a filter clears the nickname search, so filter results are not narrowed
				// by a stale search term.
				mSearchEditText.setText("");
				if (str[arg2].equals("选择城市")) {
					Intent mIntent = new Intent(FindFriendActivity.this,
							CitySelectorActivity.class);
					startActivityForResult(mIntent, 20);

				} else {
					mText.setText(str[arg2]);
					// The new text is what the next load reads as the filter value.
					mFindFriendListView.onManualRefresh();
				}
				popupWindow.dismiss();

			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.find_friend_back_button:
			finish();
			break;

		case R.id.find_friend_key_button:
			showSearchBar();
			break;

		case R.id.find_friend_back_search_button:
			mTitleLayout.setVisibility(View.VISIBLE);
			mSearchLayout.setVisibility(View.GONE);
			mSearchClear.setVisibility(View.GONE);
			mSearchLoading.setVisibility(View.GONE);
			mSearchEditText.setText("");
			break;
		case R.id.header_btn_searchclear:
			mSearchEditText.setText("");
			mSearchClear.setVisibility(View.GONE);
			break;
		case R.id.find_friend_key_search_button:
			// An empty search box does nothing. Otherwise the spinner starts and page 0 is
			// reloaded with the trimmed text.
			if (!mSearchEditText.getText().toString().equals("")) {
				changeSearchState(FindFriendActivity.SearchState.SEARCH);
				loadFindPartnerListViewData(0, mFindFriendListViewHandler,
					FindFriendActivity.LISTVIEW_ACTION_REFRESH,	"", mSearchEditText.getText().toString().trim());
			}
			break;

		case R.id.find_friend_city_layout:
			initPopWindow(mCityPopupWindow, CITY_ITEMS, mCityText, mCityLayout);

			break;
		case R.id.find_friend_sex_layout:
			initPopWindow(mSexPopupWindow, SEX_ITEMS, mSexText, mSexLayout);

			break;
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While the search bar is open, Back closes it and clears the query instead of leaving the
		// screen. Returning true consumes the key.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& mSearchLayout.getVisibility() == View.VISIBLE) {
			mTitleLayout.setVisibility(View.VISIBLE);
			mSearchLayout.setVisibility(View.GONE);
			mSearchClear.setVisibility(View.GONE);
			mSearchLoading.setVisibility(View.GONE);
			mSearchEditText.setText("");
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * Binds rows of the shared mFindFriendList to item views, using a tag-held ListItemView so
	 * recycled views skip repeat lookups.
	 */
	public class FindFriendListAdapter extends BaseAdapter {
		private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
		private Context mContext;
		private LayoutInflater listContainer;
		private ArrayList<FindFriendDto> listItems;

		private int itemViewResource;

		public FindFriendListAdapter(Context context,
				ArrayList<FindFriendDto> data, int resource) {
			this.mContext = context;
			this.listContainer = LayoutInflater.from(mContext);
			this.itemViewResource = resource;
			this.listItems = data;
		}

		public int getCount() {
			// The count follows the shared list directly, which the Handler's empty check relies
			// on.
			return listItems.size();
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ListItemView listItemView = null;
			if (convertView == null) {
				convertView = listContainer.inflate(this.itemViewResource, null);
				listItemView = new ListItemView();
				listItemView.find_partner_item_root_layout = (LinearLayout) convertView
						.findViewById(R.id.find_friend_item_root_layout);
				listItemView.find_partner_user_icon = (ImageView) convertView
						.findViewById(R.id.find_friend_user_icon);
				listItemView.find_partner_user_name = (TextView) convertView
						.findViewById(R.id.find_friend_user_name);
				listItemView.find_partner_user_sex = (ImageView) convertView
						.findViewById(R.id.find_friend_user_sex);
				listItemView.find_partner_user_city = (TextView) convertView
						.findViewById(R.id.find_friend_user_city);
				listItemView.find_partner_user_age = (TextView) convertView
						.findViewById(R.id.find_friend_user_age);
				listItemView.find_partner_user_autograph = (TextView) convertView
						.findViewById(R.id.find_friend_user_autograph);
				convertView.setTag(listItemView);
			} else {
				listItemView = (ListItemView) convertView.getTag();	// 获取listitemview对象
			}

			// 设置文字和图片
			final FindFriendDto listItem = listItems.get(position);
			listItemView.find_partner_user_name.setText(listItem.getName());
			// Only the value "男" gets the male avatar options and icon; every other value,
			// including an empty one, gets the female ones.
			if (listItem.getSex().equals("男")) {
				imageLoader.displayImage(listItem.getPicurl(),
						listItemView.find_partner_user_icon, roundManOptions,
						animateFirstListener);
				listItemView.find_partner_user_sex
						.setBackgroundResource(R.drawable.activity_char_room_logo_man);
			} else {
				imageLoader.displayImage(listItem.getPicurl(),
						listItemView.find_partner_user_icon,
						roundWomanOptions, animateFirstListener);
				listItemView.find_partner_user_sex
						.setBackgroundResource(R.drawable.activity_char_room_logo_woman);
			}
			listItemView.find_partner_user_city.setText(listItem.getCity());
			listItemView.find_partner_user_age.setText(listItem.getAge() + "岁");
			listItemView.find_partner_user_autograph.setText(listItem
					.getDeclaration());
			
			// Taps are handled on the row's root layout rather than through the list's item click,
			// and open PersonalHomeActivity with the row's user id.
			listItemView.find_partner_item_root_layout
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(mContext,
									PersonalHomeActivity.class);
							Bundle bundle = new Bundle();
							bundle.putString("targetUserId",
									listItem.getUserid());
							intent.putExtras(bundle);
							mContext.startActivity(intent);
						}
					});

			return convertView;

		}

		@Override
		public boolean isEnabled(int position) {
			// Returning false makes rows unselectable in the list itself, leaving the root
			// layout's click listener to handle taps.
			return false;
		}

		class ListItemView { // 自定义控件集合

			LinearLayout find_partner_item_root_layout;
			ImageView find_partner_user_icon;
			TextView find_partner_user_name;
			ImageView find_partner_user_sex;
			TextView find_partner_user_city;
			TextView find_partner_user_age;
			TextView find_partner_user_autograph;
		}
	}

	/**
	 * 用于监控图片是否已经加载过
	 */
	private static class AnimateFirstDisplayListener extends
			SimpleImageLoadingListener {

		/**
		 * Static and shared by every adapter instance, so an image fades in only the first time
		 * its URI is shown until onBackPressed clears it.
		 */
		static final List<String> displayedImages = Collections
				.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
			// A null bitmap is neither animated nor recorded, so a later successful load of the
			// same URI still fades in.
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

	/**
	 * Shows the clear button whenever the box holds text and hides it when the box is emptied,
	 * whether by typing or by setText("").
	 */
	private TextWatcher mTextChangeListener = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

			if (!mSearchEditText.getText().toString().equals("")) {
				mSearchClear.setVisibility(View.VISIBLE);
			} else {
				mSearchClear.setVisibility(View.GONE);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	};

}
