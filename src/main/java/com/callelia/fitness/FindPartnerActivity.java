/*
 * Shows a pull-to-refresh, paged list of partner invitations, filtered by city, sex and body size
 * chosen from drop-down popups. Every load goes through loadFindPartnerListViewData, which builds
 * a JSON query from the filter labels and passes it to applicationEx.findInvitation together with
 * a Handler. That Handler, built in getFindPartnerListViewHandler, receives the result, merges the
 * rows into findPartnerList through handleFindPartnerListViewData, and moves the list view's tag
 * between the LISTVIEW_DATA_* states. The scroll listener reads this tag, so it asks for another
 * page only when the footer is visible and the state says more rows exist. The adapter reads the
 * same findPartnerList instance, and picking a filter starts a manual refresh that reloads from
 * page 0.
 */
package com.callelia.fitness;

import android.content.Context;
import android.content.Intent;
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
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.callelia.fitness.json.partner.InvitationDto;
import com.callelia.fitness.json.partner.InvitationListDto;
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
 * The activity handles the clicks of the title buttons and the three filter bars itself; the rows
 * handle their own clicks inside the adapter.
 */
public class FindPartnerActivity extends BaseActivity implements
View.OnClickListener {
	/**
	 * The ACTION values travel in Message.arg1 and say whether a result replaces the list or is
	 * appended to it. The DATA values are stored as the list view's tag. These are separate
	 * namespaces, so ACTION_SCROLL and DATA_FULL can both be 3 without clashing.
	 */
	public static final int LISTVIEW_ACTION_INIT = 1;
	public static final int LISTVIEW_ACTION_REFRESH = 2;
	public static final int LISTVIEW_ACTION_SCROLL = 3;
	public static final int LISTVIEW_DATA_EMPTY = 4;
	public static final int LISTVIEW_DATA_FULL = 3;
	public static final int LISTVIEW_DATA_LOADING = 2;
	public static final int LISTVIEW_DATA_MORE = 1;
	public static final String TAG = "FindPartnerActivity";

	// ---拍档邀请---
	private static final String[] SEX_ITEMS = new String[] { "性别不限",
		"女性", "男性" };
	/**
	 * The first entry of each filter array is the "no limit" label. loadFindPartnerListViewData
	 * compares the shown text against these exact strings, so editing them changes the query.
	 */
	private static final String[] CITY_ITEMS = new String[] { "城市不限", "同城" };
	private static final String[] WEIGHT_ITEMS = new String[] { "体型不限",
		"偏瘦", "标准", "超重", "肥胖" };
	/**
	 * Query parameters are rebuilt from the filter labels on every load rather than kept up to
	 * date as the filters change.
	 */
	private String cityid;
	private String sex;
	private String size;

	// --拍档邀请列表
	// 拍档邀请listview
	private FitRefreshListView findPartnerListView;
	// 拍档邀请列表已加载数据总数
	private int findPartnerListViewSumData;
	// 拍档邀请更多
	private View findPartnerListView_footer;
	// 拍档邀请列表更多根据情况
	private TextView findPartnerListView_foot_more;
	// 加载进度
	private ProgressBar findPartnerListView_foot_progress;
	// 拍档邀请listview数据
	private ArrayList<InvitationDto> findPartnerList = new ArrayList<InvitationDto>();
	// 拍档邀请listview适配器
	private FindPartnerListAdapter findPartnerListAdapter;
	// 拍档邀请listview数据处理器
	private Handler findPartnerListViewHandler;

	/**
	 * One popup per filter bar, created once and given fresh content each time its bar is tapped.
	 */
	private PopupWindow mCityPopupWindow;
	private PopupWindow mWeightPWindow;
	private PopupWindow mSexPWindow;

	// --Title
	private Button find_partner_back_button;
	private Button find_partner_key_button;

	private RelativeLayout find_partner_city_layout;
	private RelativeLayout find_partner_sex_layout;
	private RelativeLayout find_partner_weight_layout;
	private TextView find_partner_city_textView;
	private TextView find_partner_sex_textView;
	private TextView find_partner_weight_textView;
	private ImageView find_partner_search;

	/**
	 * The order matters: the views must be bound before listeners are attached, and the list and
	 * footer must exist before the handler is built and the first page is requested.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_partner);
		initView();
		registListner();
		initFindPartnerListView();
		initFindPartnerListViewData();

	}

	/**
	 * Analytics page start and end use the same page name in onResume and onPause, so time spent
	 * is counted per visit to this screen.
	 */
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("查找拍档邀请函页"); // 统计页面
		MobclickAgent.onResume(this); // 统计时长
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("查找拍档邀请函页");
		MobclickAgent.onPause(this);
	}

	/**
	 * Clearing the shared set of shown image URIs makes avatars fade in again the next time this
	 * screen is opened.
	 */
	public void onBackPressed() {
		AnimateFirstDisplayListener.displayedImages.clear();
		super.onBackPressed();
	};

	private void initView() {
		// 标题
		find_partner_back_button = (Button) findViewById(R.id.find_partner_back_button);
		find_partner_key_button = (Button) findViewById(R.id.find_partner_key_button);
		find_partner_city_layout = (RelativeLayout) findViewById(R.id.find_partner_city_layout);
		find_partner_sex_layout = (RelativeLayout) findViewById(R.id.find_partner_sex_layout);
		find_partner_city_textView = (TextView) findViewById(R.id.find_partner_city_textView);
		find_partner_sex_textView = (TextView) findViewById(R.id.find_partner_sex_textView);
		find_partner_search = (ImageView) findViewById(R.id.personal_focus_title_findfriend);
		find_partner_weight_layout = (RelativeLayout) findViewById(R.id.find_partner_weight_layout);
		find_partner_weight_textView = (TextView) findViewById(R.id.find_partner_weight_textView);

		// The popups start empty; initPopWindow sets their size, behaviour and content each time
		// one is shown.
		mCityPopupWindow = new PopupWindow(this);
		mWeightPWindow = new PopupWindow(this);
		mSexPWindow = new PopupWindow(this);
	}

	private void registListner() {
		// 标题
		find_partner_back_button.setOnClickListener(this);
		find_partner_key_button.setOnClickListener(this);
		find_partner_city_layout.setOnClickListener(this);
		find_partner_sex_layout.setOnClickListener(this);
		find_partner_weight_layout.setOnClickListener(this);
		find_partner_search.setOnClickListener(this);
	}

	private void initFindPartnerListView() {
		// 初始化邀请函列表
		findPartnerListAdapter = new FindPartnerListAdapter(this,
				findPartnerList, R.layout.view_find_partner_listitem);
		// 邀请函更多加载
		findPartnerListView_footer = getLayoutInflater().inflate(
				R.layout.listview_footer, null);
		findPartnerListView_foot_more = (TextView) findPartnerListView_footer
				.findViewById(R.id.listview_foot_more);
		findPartnerListView_foot_progress = (ProgressBar) findPartnerListView_footer
				.findViewById(R.id.listview_foot_progress);
		// 邀请函列表
		findPartnerListView = (FitRefreshListView) findViewById(R.id.find_partner_listView);
		// The footer must be added before setAdapter, and the scroll listener later finds it by
		// view identity to decide whether to load more.
		findPartnerListView.addFooterView(findPartnerListView_footer);
		findPartnerListView.setAdapter(findPartnerListAdapter);
		findPartnerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				if (position != 0) {
					if (view == findPartnerListView_footer) {

					} else {

					}
				}
			}
		});
		// 加载更多数据
		findPartnerListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(final AbsListView view,
					int scrollState) {
				// The event is forwarded first so the pull-to-refresh view keeps its own scroll
				// tracking.
				findPartnerListView.onScrollStateChanged(view, scrollState);
				// Nothing is paged while the list is empty; an empty first load is shown through
				// the DATA_EMPTY footer text instead.
				if (!findPartnerList.isEmpty()) {
					boolean loadMore = false;
					try {
						// getPositionForView can fail for a view that is not currently attached;
						// any failure counts as "footer not visible".
						loadMore = view.getPositionForView(findPartnerListView_footer) == view.getLastVisiblePosition();
					} catch (Exception e) {
						loadMore = false;
					}
					int lvDataState = StringUtils.toInt(findPartnerListView.getTag());
					// The request is sent only in the MORE state. Switching the tag to LOADING at
					// once blocks repeat requests from later scroll events until the handler sets
					// a new state.
					if (loadMore && lvDataState == LISTVIEW_DATA_MORE) {
						findPartnerListView.setTag(LISTVIEW_DATA_LOADING);
						findPartnerListView_foot_more.setText(R.string.load_ing);
						findPartnerListView_foot_progress.setVisibility(View.VISIBLE);
						// 计算下一页页码
						int pageIndex = 0;
						// With exactly 20 rows loaded (one full first page, requested as page 0),
						// the next request is page 1. Otherwise the page is the row count / 20,
						// so 60 loaded rows gives page 3.
						if (findPartnerListViewSumData == 20) {
							pageIndex = 1;
						} else {
							pageIndex = findPartnerListViewSumData / 20;
						}
						loadFindPartnerListViewData(pageIndex, findPartnerListViewHandler, LISTVIEW_ACTION_SCROLL);
					}
				}
			}
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				findPartnerListView.onScroll(view, firstVisibleItem,
						visibleItemCount, totalItemCount);
			}
		});
		// 下拉刷新
		findPartnerListView.setOnRefreshListener(new FitRefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// A pull-down always asks for page 0 with the REFRESH action, so the handler
				// replaces the list instead of appending to it.
				loadFindPartnerListViewData(0, findPartnerListViewHandler, LISTVIEW_ACTION_REFRESH);
			}
		});
	}

	private void initFindPartnerListViewData() {
		// The handler must exist before any load because it is passed to every request. Its page
		// size of 20 matches the divisor used to work out the next page number.
		findPartnerListViewHandler = this.getFindPartnerListViewHandler(findPartnerListView,
				findPartnerListAdapter, findPartnerListView_foot_more,
				findPartnerListView_foot_progress, 20);
		// The first load runs only if no rows are held yet, and it is sent as a REFRESH.
		if (findPartnerList.isEmpty()) {
			loadFindPartnerListViewData(0, findPartnerListViewHandler, LISTVIEW_ACTION_REFRESH);
		}
	}

	private Handler getFindPartnerListViewHandler(final FitRefreshListView lv,
			final BaseAdapter adapter, final TextView more,
			final ProgressBar progress, final int pageSize) {
		return new Handler() {
			// Message layout as read here: obj is an InvitationListDto, arg1 is the ACTION that
			// started the request, and arg2 is the number of rows returned, or -1 on error.
			public void handleMessage(Message msg) {
				InvitationListDto invitationListDto = (InvitationListDto) msg.obj;
				if (invitationListDto.getResult().OK()) {
					if (msg.arg2 >= 0) {
						LogUtil.i(TAG, "msg.arg2===>" + msg.arg2);
						// obj is swapped for the row list because handleFindPartnerListViewData
						// casts it to an ArrayList of InvitationDto.
						msg.obj = invitationListDto.getInvitationDtos();
						handleFindPartnerListViewData(msg.what, msg.obj,
								msg.arg2, msg.arg1);

						// A short page means the server has no more rows: with pageSize 20, 12
						// rows give DATA_FULL, while exactly 20 give DATA_MORE so scrolling can
						// ask for the next page.
						if (msg.arg2 < pageSize) {
							lv.setTag(LISTVIEW_DATA_FULL);
							adapter.notifyDataSetChanged();
							more.setText(R.string.load_full);
						} else if (msg.arg2 == pageSize) {
							lv.setTag(LISTVIEW_DATA_MORE);
							adapter.notifyDataSetChanged();
							more.setText(R.string.load_more);
						}
					} else if (msg.arg2 == -1) {
						lv.setTag(LISTVIEW_DATA_MORE);
						more.setText(R.string.load_error);
					}
					// This runs after the branches above, so an empty adapter always ends in
					// DATA_EMPTY, whatever arg2 was.
					if (adapter.getCount() == 0) {
						lv.setTag(LISTVIEW_DATA_EMPTY);
						more.setText(R.string.load_empty);
					}
					progress.setVisibility(ProgressBar.GONE);
					// Only a pull-down refresh closes the refresh header and jumps back to the
					// top; appended pages keep the current scroll position.
					if (msg.arg1 == LISTVIEW_ACTION_REFRESH) {
						lv.onRefreshComplete();
						lv.setSelection(0);
					}
				} else {
					// On a failed result the state returns to MORE, so scrolling to the footer can
					// retry, and the progress indicator is hidden.
					toast(msg.obj.toString());
					lv.setTag(LISTVIEW_DATA_MORE);
					more.setText(R.string.load_error);
					progress.setVisibility(ProgressBar.GONE);
					if (msg.arg1 == LISTVIEW_ACTION_REFRESH) {
						lv.onRefreshComplete();
					}
				}
			}
		};
	}

	/**
	 * objtype is the row count from arg2 and actiontype is the ACTION from arg1. The what argument
	 * is not read.
	 */
	private void handleFindPartnerListViewData(int what, Object obj,
			int objtype, int actiontype) {
		switch (actiontype) {
		case LISTVIEW_ACTION_INIT:
		// INIT and REFRESH reset the running total to the new count and replace the rows in place.
		// The list object itself is kept because the adapter holds this same instance.
		case LISTVIEW_ACTION_REFRESH:
			@SuppressWarnings("unchecked")
			ArrayList<InvitationDto> vList = (ArrayList<InvitationDto>) obj;
			findPartnerListViewSumData = objtype;
			findPartnerList.clear();
			findPartnerList.addAll(vList);
			break;
		case LISTVIEW_ACTION_SCROLL:
			@SuppressWarnings("unchecked")
			ArrayList<InvitationDto> sList = (ArrayList<InvitationDto>) obj;
			// The running total grows by the page size, for example 20 + 20 = 40, and the next
			// scroll then asks for page 40 / 20 = 2.
			findPartnerListViewSumData += objtype;
			if (findPartnerList.size() > 0) {
				for (InvitationDto vf : sList) {
					findPartnerList.add(vf);
				}
			} else {
				findPartnerList.addAll(sList);
			}
			break;
		}
	}

	// 按筛选条件加载拍档邀请
	private void loadFindPartnerListViewData(int pageIndex, Handler handler, int action) {
		boolean isRefresh = false;
		// isRefresh is true for pull-down and paging loads and false only for ACTION_INIT, which
		// this class never sends.
		if (action == LISTVIEW_ACTION_REFRESH
				|| action == LISTVIEW_ACTION_SCROLL) {
			isRefresh = true;
		}

		String cityText = find_partner_city_textView.getText().toString();
		// A city filter sends the current user's city; the "no limit" label sends an empty cityid.
		if ("城市不限".equals(cityText)) {
			cityid = "";
		} else {
			cityid = applicationEx.getCurrentUser().getCity();
		}
		String sexText = find_partner_sex_textView.getText().toString();
		// Sex labels are mapped to the single-character values the server expects, and "no limit"
		// becomes an empty string.
		if ("性别不限".equals(sexText)) {
			sex = "";
		} else if ("男性".equals(sexText)) {
			sex = "男";
		} else if ("女性".equals(sexText)) {
			sex = "女";
		}
		String sizeText = find_partner_weight_textView.getText().toString();
		if ("体型不限".equals(sizeText)) {
			size = "";
		} else {
			// Body-size labels other than "no limit" are sent exactly as shown.
			size = sizeText;
		}

		try {
			JSONObject paramObject = new JSONObject();
			paramObject.put("cityid", cityid);
			paramObject.put("size", size);
			paramObject.put("sex", sex);
			paramObject.put("userid", "");
			// The page number is sent as a string. The same pageIndex and action also go to
			// findInvitation, separate from the JSON.
			paramObject.put("page", pageIndex + "");

			applicationEx.findInvitation(this, handler,
					paramObject, pageIndex, action, isRefresh);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds a new list as the popup's content on every call and shows it directly below the
	 * tapped filter bar, at the same width.
	 */
	private void initPopWindow(final PopupWindow popupWindow, final String[] items,
			final TextView mText, View view) {
		LinearLayout tatsetLayout = (LinearLayout) LayoutInflater.from(this)
				.inflate(R.layout.popupwindow_listview, null);
		ListView lv = (ListView) tatsetLayout
				.findViewById(R.id.courseConditon_listview);
		CourseSpinnerAdapter<String> adapter = new CourseSpinnerAdapter<String>(
				items, this, true);
		lv.setAdapter(adapter);
		// Setting a background drawable together with outside-touchable and focusable lets a tap
		// outside the popup, or the back key, dismiss it.
		popupWindow.setBackgroundDrawable(getResources().getDrawable(
				android.R.color.transparent));
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setWidth(view.getWidth());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setContentView(tatsetLayout);
		popupWindow.showAsDropDown(view);

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The chosen label is written into the filter's TextView, which is where
				// loadFindPartnerListViewData reads it. The manual refresh then reloads page 0
				// with the new filter.
				mText.setText(items[position]);
				popupWindow.dismiss();
				findPartnerListView.onManualRefresh();
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The back button and the key button both just close the screen.
		case R.id.find_partner_back_button:
			this.finish();
			break;
		case R.id.find_partner_key_button:
			this.finish();
			break;
		case R.id.personal_focus_title_findfriend:
			// The search icon opens the friend search screen, with a searchType extra that marks
			// the search as coming from partner finding.
			Bundle bundle = new Bundle();
			bundle.putString("searchType", "找拍档");
			Intent mIntent2 = new Intent(this, FindFriendActivity.class);
			mIntent2.putExtras(bundle);
			startActivity(mIntent2);
			break;
		case R.id.find_partner_city_layout:
			initPopWindow(mCityPopupWindow, CITY_ITEMS, find_partner_city_textView, find_partner_city_layout);
			break;
		case R.id.find_partner_sex_layout:
			initPopWindow(mSexPWindow, SEX_ITEMS, find_partner_sex_textView, find_partner_sex_layout);
			break;
		case R.id.find_partner_weight_layout:
			initPopWindow(mWeightPWindow, WEIGHT_ITEMS, find_partner_weight_textView, find_partner_weight_layout);
			break;
		default:
			break;
		}
	}

	// -----拍档邀请listview适配器
	public class FindPartnerListAdapter extends BaseAdapter {
		private Context mContext;
		private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
		private int itemViewResource;// 自定义项视图源
		private LayoutInflater listContainer; // 视图容器：存放自定义条目的各组件
		private ArrayList<InvitationDto> listItems;

		public FindPartnerListAdapter(Context context,
				ArrayList<InvitationDto> listItems, int resource) {
			this.mContext = context;
			listContainer = LayoutInflater.from(mContext);
			itemViewResource = resource;
			this.listItems = listItems;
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

		/**
		 * View holder kept in the row's tag, so recycled rows skip the findViewById lookups.
		 */
		class ListItemView { // 自定义控件集合
			LinearLayout find_partner_item_root_layout;
			ImageView find_partner_user_icon;
			TextView find_partner_user_name;
			ImageView find_partner_user_sex;
			TextView find_partner_user_city;
			TextView find_partner_user_age;
			TextView find_partner_user_weight;
			TextView find_partner_user_BIM;
			TextView find_partner_user_autograph;
		}

		// ListView Item设置
		public View getView(int position, View convertView, ViewGroup parent) {

			// 自定义视图
			ListItemView listItemView = null;

			// A new row is inflated and its child views are looked up only when no recycled view
			// is given; otherwise the cached holder is reused.
			if (convertView == null) {
				// 获取list_item布局文件的视图
				convertView = listContainer.inflate(itemViewResource, null);

				listItemView = new ListItemView();

				// 获取控件对象
				listItemView.find_partner_item_root_layout=(LinearLayout) convertView.findViewById(R.id.find_partner_item_root_layout);
				listItemView.find_partner_user_icon = (ImageView) convertView
						.findViewById(R.id.find_partner_user_icon);
				listItemView.find_partner_user_name = (TextView) convertView
						.findViewById(R.id.find_partner_user_name);
				listItemView.find_partner_user_sex = (ImageView) convertView
						.findViewById(R.id.find_partner_user_sex);
				listItemView.find_partner_user_city = (TextView) convertView
						.findViewById(R.id.find_partner_user_city);
				listItemView.find_partner_user_age = (TextView) convertView
						.findViewById(R.id.find_partner_user_age);
				listItemView.find_partner_user_weight = (TextView) convertView
						.findViewById(R.id.find_partner_user_weight);
				listItemView.find_partner_user_BIM = (TextView) convertView
						.findViewById(R.id.find_partner_user_BIM);
				listItemView.find_partner_user_autograph = (TextView) convertView
						.findViewById(R.id.find_partner_user_autograph);

				// 设置控件集到convertView
				convertView.setTag(listItemView);
			} else {
				listItemView = (ListItemView) convertView.getTag();
			}
			final InvitationDto listItem = (InvitationDto) listItems
					.get(position);
			// 设置文字和图片
			listItemView.find_partner_user_name.setText(listItem.getName());
			// A sex of "女" picks the female rounded avatar options and badge. Any other value,
			// including an empty one, falls through to the male style.
			if (listItem.getSex().equals("女")) {
				FindPartnerActivity.this.imageLoader.displayImage(
						listItem.getPicurl(),
						listItemView.find_partner_user_icon,
						FindPartnerActivity.this.roundWomanOptions,
						animateFirstListener);

				listItemView.find_partner_user_sex
						.setBackgroundResource(R.drawable.activity_char_room_logo_woman);

			} else {
				FindPartnerActivity.this.imageLoader.displayImage(
						listItem.getPicurl(),
						listItemView.find_partner_user_icon,
						FindPartnerActivity.this.roundManOptions,
						animateFirstListener);
				listItemView.find_partner_user_sex
						.setBackgroundResource(R.drawable.activity_char_room_logo_man);
			}
			listItemView.find_partner_user_city.setText(listItem.getCity());
			// Age and current weight get their unit suffixes here, for example 25 and 60 are shown
			// as "25岁" and "60kg".
			listItemView.find_partner_user_age.setText(listItem.getAge()+"岁");
			listItemView.find_partner_user_weight.setText(listItem.getCurrentweight()+"kg");
			listItemView.find_partner_user_BIM.setText(listItem.getSize());
			listItemView.find_partner_user_autograph.setText(listItem.getDeclaration());
			
			// 项点击事件
			listItemView.find_partner_item_root_layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext,	PartnerInvitationActivity.class);
					Bundle bundle = new Bundle();
					// The target screen receives the whole invitation as a Serializable, along
					// with a source marker of "find".
					bundle.putString("source", "find");
					bundle.putSerializable("invitation", listItem);
					intent.putExtras(bundle);
					mContext.startActivity(intent);
				}
			});
			return convertView;
		}
		

		/**
		 * Rows are disabled, so the list's own item-click handling does not fire for them; taps
		 * are handled by each row's root layout instead.
		 */
		@Override
		public boolean isEnabled(int position) {
			return false;
		}
		
	}

	/**
	 * Fades an image in only the first time its URI is loaded during this screen's life. After
	 * that the bitmap is shown without animation.
	 */
	private static class AnimateFirstDisplayListener extends
			SimpleImageLoadingListener {
		/**
		 * The set is static, so it is shared by every adapter instance and outlives a single list.
		 * onBackPressed empties it.
		 */
		static final List<String> displayedImages = Collections
				.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				// The URI is recorded after the 500 ms fade starts, so later loads of the same
				// URI, such as recycled rows scrolling back, skip the fade.
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}
}
