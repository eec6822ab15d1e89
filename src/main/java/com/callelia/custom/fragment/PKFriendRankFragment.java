/*
 * Shows a paged ranking of PK friends, each row with avatar, nickname, calories burned and a rank
 * badge. init builds the list, footer and listeners, then creates the Handler and requests page 0.
 * Pull-to-refresh and scrolling to the footer while in the "more" state request pages through
 * applicationEx.getPKFriendRanking, and results come back to that Handler. The Handler merges rows
 * into the shared pkFriendRanksList, replacing them on refresh and appending them on scroll, and
 * updates the running row count. It also stores the list's load state as the ListView tag, which
 * gates further scroll loads. The adapter reads the same list object, so notifyDataSetChanged
 * after a merge shows the new rows.
 */
package com.callelia.custom.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.callelia.fitness.ui.my.personal.PersonalHomePageActivity;
import com.callelia.fitness.R;
import com.callelia.fitness.json.pk.PKRankDto;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.FitRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 比赛排名
 */
public class PKFriendRankFragment extends BaseFragment {

	public static final String TAG = "PKFriendRankFragment";

	// listview数据状态,更多,载入中,full,空数据
	public static final int LISTVIEW_DATA_MORE = 0x0001;
	public static final int LISTVIEW_DATA_LOADING = 0x0002;
	public static final int LISTVIEW_DATA_FULL = 0x0003;
	public static final int LISTVIEW_DATA_EMPTY = 0x0004;

	// listview动作,初始化载入,更新(刷新),滑动底部合载入更多
	public static final int LISTVIEW_ACTION_INIT = 0x0001;
	public static final int LISTVIEW_ACTION_REFRESH = 0x0002;
	public static final int LISTVIEW_ACTION_SCROLL = 0x0003;

	public FitRefreshListView pkFriendRanksListView;
	private PKFriendRanksListAdapter pkFriendRanksListAdapter;
	private View pkFriendRanksListView_footer;
	private TextView pkFriendRanksListView_foot_more;
	private ProgressBar pkFriendRanksListView_foot_progress;
	private Handler pkFriendRanksListViewHandler;
	/**
	 * The same instance is handed to the adapter, so it must be changed in place and never
	 * reassigned.
	 */
	private ArrayList<PKRankDto> pkFriendRanksList = new ArrayList<PKRankDto>();
	/**
	 * Running count of rows received: set to the page's row count on refresh and increased by each
	 * scroll page's count. The page index and the "has more" check are both derived from it.
	 */
	private int pkFriendRanksListViewSumData;

	public static PKFriendRankFragment newInstance() {
		return new PKFriendRankFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = LayoutInflater.from(mActivity).inflate(
				R.layout.fragment_pk_friend_rank, container, false);
		findViewById();
		setListener();
		init();
		return mView;
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("pk好友排名页");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("pk好友排名页");
	}

	@Override
	protected void findViewById() {

	}

	@Override
	protected void setListener() {

	}

	@Override
	protected void init() {
		initPKFriendRanksListView();
		initpkFriendRanksListViewData();
	}

	/**
	 * listview初始化
	 */
	private void initPKFriendRanksListView() {
		// Must run before initpkFriendRanksListViewData, because the Handler built there captures
		// the list, adapter and footer views created here.
		pkFriendRanksListAdapter = new PKFriendRanksListAdapter(mActivity,
				pkFriendRanksList, R.layout.adapter_pk_friend_rank_listitem);
		// 添加listview的底部
		pkFriendRanksListView_footer = mActivity.getLayoutInflater().inflate(
				R.layout.listview_footer, null);
		pkFriendRanksListView_foot_more = (TextView) pkFriendRanksListView_footer
				.findViewById(R.id.listview_foot_more);
		pkFriendRanksListView_foot_progress = (ProgressBar) pkFriendRanksListView_footer
				.findViewById(R.id.listview_foot_progress);
		pkFriendRanksListView = (FitRefreshListView) this
				.findViewById(R.id.pk_friend_rank_listView);
		// The footer is added before setAdapter, which older Android versions require for footer
		// views.
		pkFriendRanksListView.addFooterView(pkFriendRanksListView_footer);

		pkFriendRanksListView.setAdapter(pkFriendRanksListAdapter);
		pkFriendRanksListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// 点击头部、底部栏无效
						if (position == 0 || view == pkFriendRanksListView_footer)
							return;

					}
				});
		pkFriendRanksListView
				.setOnScrollListener(new AbsListView.OnScrollListener() {
					@Override
					public void onScrollStateChanged(AbsListView view,
							int scrollState) {
						// Each scroll event is also forwarded to the list's own handler.
						pkFriendRanksListView.onScrollStateChanged(view,
								scrollState);

						// Nothing has loaded yet, so there is no next page to fetch; the first
						// page comes from refresh or init.
						if (pkFriendRanksList.isEmpty())
							return;

						// 判断是否滚动到底部
						boolean scrollEnd = false;
						// The footer is the last item, so its position equals the last visible
						// position only while it is on screen. Any exception leaves scrollEnd
						// false and skips the load.
						try {
							if (view.getPositionForView(pkFriendRanksListView_footer) == view
									.getLastVisiblePosition())
								scrollEnd = true;
						} catch (Exception e) {
						}

						// The tag holds one of the LISTVIEW_DATA_* states, set here and by the
						// Handler.
						int lvDataState = StringUtils
								.toInt(pkFriendRanksListView.getTag());
						// The state is switched to LOADING before the request, so further scroll
						// stops see LOADING instead of MORE and cannot send a duplicate request
						// while one is pending.
						if (scrollEnd && lvDataState == LISTVIEW_DATA_MORE) {
							pkFriendRanksListView
									.setTag(PKFriendRankFragment.LISTVIEW_DATA_LOADING);
							pkFriendRanksListView_foot_more
									.setText(R.string.load_ing);
							pkFriendRanksListView_foot_progress
									.setVisibility(View.VISIBLE);
							// 当前pageIndex
							int pageIndex = 1;
							// Page to request next, derived from rows loaded so far at 20 per
							// page: 20 rows gives page 1, 40 gives 40/20 = 2. Refresh loads page
							// 0, so the first scroll after a full first page asks for page 1.
							pageIndex = (PKFriendRankFragment.this.pkFriendRanksListViewSumData == 20) ? 1
									: (PKFriendRankFragment.this.pkFriendRanksListViewSumData / 20);
							loadPKFriendRanksListViewData(pageIndex,
									pkFriendRanksListViewHandler,
									PKFriendRankFragment.LISTVIEW_ACTION_SCROLL);
						}
					}

					@Override
					public void onScroll(AbsListView view, int firstVisibleItem,
							int visibleItemCount, int totalItemCount) {
						pkFriendRanksListView.onScroll(view, firstVisibleItem,
								visibleItemCount, totalItemCount);
					}
				});
		pkFriendRanksListView
				.setOnRefreshListener(new FitRefreshListView.OnRefreshListener() {
					public void onRefresh() {
						// Refresh always asks for page 0 with the REFRESH action, so the Handler
						// replaces the list rather than appending to it.
						loadPKFriendRanksListViewData(0,
								pkFriendRanksListViewHandler,
								PKFriendRankFragment.LISTVIEW_ACTION_REFRESH);
					}
				});

	}

	/**
	 * 初始化列表Handler并加载首页数据
	 */
	private void initpkFriendRanksListViewData() {

		// The page size of 20 must match the 20 used for the scroll page index and in the hasMore
		// check below.
		pkFriendRanksListViewHandler = this.getPKFriendRankListViewHandler(
				pkFriendRanksListView, pkFriendRanksListAdapter,
				pkFriendRanksListView_foot_more,
				pkFriendRanksListView_foot_progress, 20);
		// The list is a field, so it outlives a rebuilt view. When rows are already held, the
		// footer state is restored instead of fetching again.
		if (pkFriendRanksList.isEmpty()) {
			loadPKFriendRanksListViewData(0, pkFriendRanksListViewHandler,
					LISTVIEW_ACTION_REFRESH);
		} else {
			// Only full pages imply that more may follow: 40 rows gives 40 % 20 = 0, so MORE; 37
			// rows gives 17, so FULL.
			boolean hasMore = pkFriendRanksListViewSumData % 20 == 0;
			pkFriendRanksListView.setTag(hasMore ? LISTVIEW_DATA_MORE : LISTVIEW_DATA_FULL);
			pkFriendRanksListView_foot_more.setText(hasMore ? R.string.load_more : R.string.load_full);
		}
	}

	/**
	 * listviewHandler
	 */
	private Handler getPKFriendRankListViewHandler(final FitRefreshListView lv,
			final BaseAdapter adapter, final TextView more,
			final ProgressBar progress, final int pageSize) {
		// Message layout: arg1 is the action, arg2 is the row count (or -1 on error) and obj is
		// the ArrayList<PKRankDto>. For example, with pageSize 20, a reply of 12 rows sets FULL,
		// and a reply of 20 rows sets MORE.
		return new Handler() {
			@Override
			public void handleMessage(Message msg) {

				if (msg.arg2 >= 0) {
					LogUtil.i(TAG, "msg.what===>" + msg.what);
					handlePKFriendRanksListViewData(msg.what, msg.obj, msg.arg2,
							msg.arg1);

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

				// This runs after the branches above, so an empty adapter always ends in the EMPTY
				// state, whatever the reply was.
				if (adapter.getCount() == 0) {
					lv.setTag(LISTVIEW_DATA_EMPTY);
					more.setText(R.string.load_empty);
				}

				// The progress bar is hidden on every reply, including errors.
				progress.setVisibility(ProgressBar.GONE);
				// Only refresh replies close the pull-down header and jump back to the top row.
				if (msg.arg1 == LISTVIEW_ACTION_REFRESH) {
					lv.onRefreshComplete();
					lv.setSelection(0);
				}
			}
		};
	}

	/**
	 * 处理PK好友排名listview的数据
	 */
	private void handlePKFriendRanksListViewData(int what, Object obj,
			int objtype, int actiontype) {
		// The rows are cleared and re-added rather than replaced with a new list, because the
		// adapter holds a reference to this exact list. obj must be an ArrayList<PKRankDto>, or
		// the cast throws.
		switch (actiontype) {
		case LISTVIEW_ACTION_INIT:
		case LISTVIEW_ACTION_REFRESH:
			ArrayList<PKRankDto> vList = (ArrayList<PKRankDto>) obj;
			pkFriendRanksListViewSumData = objtype;
			pkFriendRanksList.clear();
			pkFriendRanksList.addAll(vList);
			break;
		// Scroll pages are appended after the existing rows, and their count is added to the
		// running total.
		case LISTVIEW_ACTION_SCROLL:
			ArrayList<PKRankDto> sList = (ArrayList<PKRankDto>) obj;
			pkFriendRanksListViewSumData += objtype;
			if (pkFriendRanksList.size() > 0) {
				for (PKRankDto vf : sList) {
					pkFriendRanksList.add(vf);
				}
			} else {
				pkFriendRanksList.addAll(sList);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 加载PK好友排名数据
	 */
	private void loadPKFriendRanksListViewData(final int pageIndex,
			final Handler handler, final int action) {

		// isRefresh ends up true for every action.
		boolean isRefresh = true;
		if (action == LISTVIEW_ACTION_REFRESH ||
			action == LISTVIEW_ACTION_SCROLL)
			isRefresh = true;

		applicationEx.getPKFriendRanking(mActivity,
				handler, pageIndex, action, isRefresh);
	}

	/**
	 * Binds rows straight from the fragment's list. Rank badges come from list position, so the
	 * list order is taken as the rank order.
	 */
	public class PKFriendRanksListAdapter extends BaseAdapter {

		private Context mContext;
		// 视图容器
		private LayoutInflater listContainer;
		// 列表项布局
		private int itemViewResource;
		private ArrayList<PKRankDto> listItems;

		public PKFriendRanksListAdapter(Context context, ArrayList<PKRankDto> data,
				int resource) {
			this.mContext = context;
			this.listContainer = LayoutInflater.from(this.mContext);
			this.itemViewResource = resource;
			this.listItems = data;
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

		/**
		 * Rows are disabled in the ListView, so the list's item-click listener does not handle row
		 * taps. Taps go through the root layout's listener set in getView.
		 */
		@Override
		public boolean isEnabled(int position) {
			return false;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ListItemView listItemView = null;
			// Inflates a row only when no recycled view is given, and caches its child views in
			// the view's tag for reuse.
			if (convertView == null) {
				convertView = listContainer.inflate(this.itemViewResource, null);

				listItemView = new ListItemView();

				listItemView.pk_friend_rank_user_icon = (ImageView) convertView.findViewById(R.id.pk_friend_rank_user_icon);
				listItemView.pk_friend_rank_user_name = (TextView) convertView.findViewById(R.id.pk_friend_rank_user_name);
				listItemView.pk_friend_rank_user_calorie = (TextView) convertView.findViewById(R.id.pk_friend_rank_user_calorie);
				listItemView.pk_friend_rank_user_ranking = (TextView) convertView.findViewById(R.id.pk_friend_rank_user_ranking);
				listItemView.pk_friend_rank_root_layout = (LinearLayout) convertView.findViewById(R.id.pk_friend_rank_root_layout);
				convertView.setTag(listItemView);
			} else {
				listItemView = (ListItemView) convertView.getTag();
			}
			
			final PKRankDto listItem = listItems.get(position);
			imageLoader.displayImage(listItem.getPic(), listItemView.pk_friend_rank_user_icon, roundWomanOptions);
			listItemView.pk_friend_rank_user_name.setText(listItem
					.getNickname());
			listItemView.pk_friend_rank_user_calorie.setText("消耗了"
					+ listItem.getCalorie() + "千卡");
			// The text is cleared on every bind, because a recycled view may still show the number
			// from an earlier row.
			listItemView.pk_friend_rank_user_ranking.setText("");
			// Positions 0–2 get medal backgrounds with no text. Later rows show position + 1, so
			// position 5 displays "6".
			if (position == 0) {
				listItemView.pk_friend_rank_user_ranking
						.setBackgroundResource(R.drawable.pk_list_one);
			} else if (position == 1) {
				listItemView.pk_friend_rank_user_ranking
						.setBackgroundResource(R.drawable.pk_list_two);
			} else if (position == 2) {
				listItemView.pk_friend_rank_user_ranking
						.setBackgroundResource(R.drawable.pk_list_three);
			} else {
				listItemView.pk_friend_rank_user_ranking
						.setBackgroundResource(R.drawable.pk_list_other);
				listItemView.pk_friend_rank_user_ranking.setText(String
						.valueOf(position + 1));
			}

			// The listener is replaced on every bind, so a recycled row opens the profile of the
			// item it now shows.
			listItemView.pk_friend_rank_root_layout
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Bundle bundle = new Bundle();
							bundle.putString("targetUserId",
									listItem.getUserid());
							// mContext must be an Activity for this cast; the fragment builds the
							// adapter with mActivity.
							Utils.jumpUI((Activity) mContext, PersonalHomePageActivity.class, false, false, bundle);
						}
					});

			return convertView;
		}

		class ListItemView { // 自定义控件集合
			public ImageView pk_friend_rank_user_icon;
			public TextView pk_friend_rank_user_name;
			public TextView pk_friend_rank_user_calorie;
			public TextView pk_friend_rank_user_ranking;
			public LinearLayout pk_friend_rank_root_layout;
		}
	}

}
