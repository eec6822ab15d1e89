/*
 * Shows a paged national calorie ranking of PKRankDto rows for one sex, with pull-to-refresh and
 * load-on-scroll. Every load goes through loadFriendRanksListViewData, which asks
 * applicationEx.getPKNationalRanking to post its result to a Handler. In that message, arg1 is the
 * action, arg2 is the row count (-1 on error) and obj is the list. The handler merges rows into
 * pkNationalRankList, which the adapter holds by reference. It stores a data-state code as the
 * list view's tag, and the scroll listener reads that tag to decide whether to fetch the next
 * page. The adapter derives tie-aware rank badges and numbers from consecutive calorie values.
 */
package com.callelia.custom.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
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

import com.callelia.fitness.ui.my.personal.PersonalHomePageActivity;
import com.callelia.fitness.R;
import com.callelia.fitness.json.pk.PKRankDto;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.FitRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PKNationalRankFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = "PKNationalRankFragment";

    /**
     * Data-state codes kept as the list view's tag. The scroll listener only starts a load when
     * the tag is MORE, and LOADING blocks further requests until the handler replaces it.
     */
    public static final int LISTVIEW_DATA_MORE = 0x01;
    public static final int LISTVIEW_DATA_LOADING = 0x02;
    public static final int LISTVIEW_DATA_FULL = 0x03;
    public static final int LISTVIEW_DATA_EMPTY = 0x04;

    /**
     * Action codes sent as msg.arg1. In handleFriendRanksListViewData, INIT and REFRESH replace
     * the list and SCROLL appends to it.
     */
    public static final int LISTVIEW_ACTION_INIT = 0x01;
    public static final int LISTVIEW_ACTION_REFRESH = 0x02;
    public static final int LISTVIEW_ACTION_SCROLL = 0x03;


    /**
     * The adapter keeps this same ArrayList instance, so changes made here show after
     * notifyDataSetChanged.
     */
    private ArrayList<PKRankDto> pkNationalRankList = new ArrayList<PKRankDto>();
    public FitRefreshListView pkNationalRankListView;
    private PKNationalRankListAdapter pkNationalRankListAdapter;
    private Handler pkNationalRankListViewHandler;
    private View pkNationalRankListView_footer;
    private TextView pkNationalRankListView_foot_more;
    private ProgressBar pkNationalRankListView_foot_progress;
    /**
     * Running count of loaded rows, used to derive the next page number and whether more pages
     * exist.
     */
    private int pkNationalRankListViewSumData;
    /**
     * True after any non-scroll load is started. While it is true, the handler drops SCROLL
     * replies, so a late page append cannot land on a list that a refresh or sex switch has
     * already replaced.
     */
    private boolean pkNationalRankScrollStale;

    private Button pk_nationalrank_man_button;
    private Button pk_nationalrank_woman_button;
    /**
     * Either "女" or "男". It is sent with every request and also picks the avatar display options
     * in the adapter.
     */
    private String sex;

    /**
     * Tie-ranking state for rows at index 3 and beyond: cnt counts consecutive equal-calorie rows,
     * and the map caches each tied row's label by position. Both are reset when the list is
     * replaced.
     */
    int cnt = 0;
    Map<Integer, String> SameCalorieMap = new HashMap<Integer, String>();

    public static PKNationalRankFragment newInstance() {
        PKNationalRankFragment fragment = new PKNationalRankFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: setListener uses the buttons found by findViewById, and init needs
        // the inflated mView.
        mView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_pk_national_rank, container, false);
        findViewById();
        setListener();
        init();
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause so the analytics page time covers only the visible
        // period.
        MobclickAgent.onPageStart("pk全国排名页");

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("pk全国排名页");

    }

    @Override
    protected void findViewById() {
        pk_nationalrank_woman_button = (Button) findViewById(R.id.pk_nationalrank_woman_button);
        pk_nationalrank_man_button = (Button) findViewById(R.id.pk_nationalrank_man_button);
    }

    @Override
    protected void setListener() {
        pk_nationalrank_woman_button.setOnClickListener(this);
        pk_nationalrank_man_button.setOnClickListener(this);
    }

    @Override
    protected void init() {
        // Default sex before the first request, so the first page loaded is the women's ranking.
        sex = "女";
        initFriendRanksListView();
        initFriendRanksListViewData();
       
    }
  
    private void initFriendRanksListView() {
        pkNationalRankListAdapter = new PKNationalRankListAdapter(mActivity,
                pkNationalRankList, R.layout.adapter_pk_national_rank_listitem);

        // The footer holds the "more"/status text and the progress bar that the handler updates
        // after each load.
        pkNationalRankListView_footer = mActivity.getLayoutInflater().inflate(R.layout.listview_footer, null);
        pkNationalRankListView_foot_more = (TextView) pkNationalRankListView_footer.findViewById(R.id.listview_foot_more);
        pkNationalRankListView_foot_progress = (ProgressBar) pkNationalRankListView_footer.findViewById(R.id.listview_foot_progress);

        pkNationalRankListView = (FitRefreshListView) findViewById(R.id.pk_nationalrank_listView);
        pkNationalRankListView.addFooterView(pkNationalRankListView_footer); //仅当初始化ListView时才进行addFooterView()的调用
        pkNationalRankListView.setAdapter(pkNationalRankListAdapter);

        pkNationalRankListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    return;
                }

                if (view == pkNationalRankListView_footer) {

                } else {

                }
            }
        });

        pkNationalRankListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Forward the event to the list view's own handler before deciding whether to
                // page.
                pkNationalRankListView.onScrollStateChanged(view, scrollState);

                // Nothing has loaded yet, so there is no footer position worth paging from.
                if (pkNationalRankList.isEmpty())
                    return;

                boolean loadMore = false;
                try {
                    // The next page is due when the footer is the last visible position. Any
                    // exception here is treated as not at the bottom.
                    loadMore = view.getPositionForView(pkNationalRankListView_footer) == view.getLastVisiblePosition();
                } catch (Exception e) {
                    loadMore = false;
                }

                // The tag holds one of the LISTVIEW_DATA_* codes set by the handler or by
                // initFriendRanksListViewData.
                int lvDataState = StringUtils.toInt(pkNationalRankListView.getTag());
                if (loadMore && lvDataState == LISTVIEW_DATA_MORE) {
                    // Mark LOADING before the request so repeated scroll-state events do not send
                    // duplicate page requests.
                    pkNationalRankListView.setTag(LISTVIEW_DATA_LOADING);
                    pkNationalRankListView_foot_more.setText(R.string.load_ing);
                    pkNationalRankListView_foot_progress.setVisibility(View.VISIBLE);

                    // Pages hold 10 rows, so with 20 rows loaded the next page is 20 / 10 + 1 = 3.
                    int pageIndex = pkNationalRankListViewSumData / 10 + 1;
                    loadFriendRanksListViewData(pageIndex, pkNationalRankListViewHandler, sex, LISTVIEW_ACTION_SCROLL);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                pkNationalRankListView.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        });

        pkNationalRankListView.setOnRefreshListener(new FitRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull refresh always reloads from page 1 with the current sex.
                loadFriendRanksListViewData(1, pkNationalRankListViewHandler, sex, LISTVIEW_ACTION_REFRESH);
            }
        });
    }

    private void initFriendRanksListViewData() {
        // The page size of 10 must match the / 10 and % 10 used for paging elsewhere in this
        // class.
        pkNationalRankListViewHandler = getFansListViewHandler(pkNationalRankListView, pkNationalRankListAdapter,
                pkNationalRankListView_foot_more, pkNationalRankListView_foot_progress, 10);

        if (pkNationalRankList.isEmpty()) {
            loadFriendRanksListViewData(1, pkNationalRankListViewHandler, sex, LISTVIEW_ACTION_REFRESH);
        } else {
            // A full last page suggests more may follow. For example, 30 rows gives MORE and 27
            // gives FULL.
            boolean hasMore = pkNationalRankListViewSumData % 10 == 0;
            pkNationalRankListView.setTag(hasMore ? LISTVIEW_DATA_MORE : LISTVIEW_DATA_FULL);
            pkNationalRankListView_foot_more.setText(hasMore ? R.string.load_more : R.string.load_full);
        }
    }

    // msg.arg1 carries the list action, msg.arg2 the number of loaded items (-1 on error)
    private Handler getFansListViewHandler(final FitRefreshListView lv, final BaseAdapter adapter, final TextView more,
                                           final ProgressBar progress, final int pageSize) {
        // Created with the no-argument constructor from onCreateView, so messages are handled on
        // that thread's looper and may touch views.
        return new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // This is a page append for a list that a later refresh has made stale, so it is
                // ignored entirely.
                if (msg.arg1 == LISTVIEW_ACTION_SCROLL && pkNationalRankScrollStale) {
                    return;
                }
                // A non-negative count is a successful load. Fewer than pageSize rows means the
                // last page has been reached, and exactly pageSize means another page may exist.
                if (msg.arg2 >= 0) {
                    LogUtil.i(TAG, "msg.what===>" + msg.what);

                    PKNationalRankFragment.this.handleFriendRanksListViewData(msg.what, msg.obj, msg.arg2, msg.arg1);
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
                // An empty adapter overrides any state set above, so the footer shows the empty
                // message.
                if (adapter.getCount() == 0) {
                    lv.setTag(LISTVIEW_DATA_EMPTY);
                    more.setText(R.string.load_empty);
                }
                progress.setVisibility(View.GONE);
                // Only a refresh closes the pull-to-refresh header and jumps back to the first
                // row.
                if (msg.arg1 == LISTVIEW_ACTION_REFRESH) {
                    lv.onRefreshComplete();
                    lv.setSelection(0);
                }
            }
        };
    }

    @SuppressWarnings("unchecked")
    private void handleFriendRanksListViewData(int what, Object obj, int objtype, int actiontype) {
        switch (actiontype) {
            case LISTVIEW_ACTION_INIT:
            case LISTVIEW_ACTION_REFRESH:
                ArrayList<PKRankDto> vList = (ArrayList<PKRankDto>) obj;
                pkNationalRankListViewSumData = objtype;
                pkNationalRankList.clear();
                pkNationalRankList.addAll(vList);
                // Replacing the list invalidates the cached tie labels and the tie counter,
                // because positions now refer to different users.
                SameCalorieMap.clear();
                cnt = 0;
                break;
            case LISTVIEW_ACTION_SCROLL:
                ArrayList<PKRankDto> sList = (ArrayList<PKRankDto>) obj;
                // Appending adds to the running total, so the next page index keeps advancing.
                pkNationalRankListViewSumData += objtype;
                if (pkNationalRankList.size() > 0) {
                    for (PKRankDto vf : sList) {
                        pkNationalRankList.add(vf);
                    }
                } else {
                    pkNationalRankList.addAll(sList);
                }
                break;
        }
    }

    private void loadFriendRanksListViewData(int pageIndex, Handler handler, String sex, int action) {
        boolean isRefresh = true;
        if (action == LISTVIEW_ACTION_REFRESH || action == LISTVIEW_ACTION_SCROLL)
            isRefresh = true;
        // Set before the request so that any reply from an earlier scroll load arriving afterwards
        // is discarded by the handler.
        pkNationalRankScrollStale = action != LISTVIEW_ACTION_SCROLL;
        // The result arrives later through the handler and is not returned here.
        applicationEx.getPKNationalRanking(mActivity, handler, pageIndex, sex, action, isRefresh);
    }

    @Override
    public void onClick(View v) {
        // Each button sets sex and swaps the pressed/normal backgrounds and text colours of both
        // buttons.
        switch (v.getId()) {
            case R.id.pk_nationalrank_woman_button:
                sex = "女";
                pk_nationalrank_woman_button.setBackgroundResource(R.drawable.pk_group_left_press);
                pk_nationalrank_woman_button.setTextColor(Color.parseColor("#ffffff"));
                pk_nationalrank_man_button.setBackgroundResource(R.drawable.button_right_normal);
                pk_nationalrank_man_button.setTextColor(Color.parseColor("#999999"));
                // Padding is set again after setBackgroundResource because setting a background
                // drawable can replace the view's padding.
                pk_nationalrank_man_button.setPadding(20, 10, 20, 10);
                pk_nationalrank_woman_button.setPadding(20, 10, 20, 10);
                break;
            case R.id.pk_nationalrank_man_button:
                sex = "男";
                pk_nationalrank_man_button.setBackgroundResource(R.drawable.pk_group_right_press);
                pk_nationalrank_woman_button.setTextColor(Color.parseColor("#999999"));
                pk_nationalrank_woman_button.setBackgroundResource(R.drawable.button_left_normal);
                pk_nationalrank_man_button.setTextColor(Color.parseColor("#ffffff"));
                pk_nationalrank_man_button.setPadding(20, 10, 20, 10);
                pk_nationalrank_woman_button.setPadding(20, 10, 20, 10);
                break;
        }
        // Any tap, including on the already selected button, asks the list view for a manual
        // refresh so the list can be reloaded for the current sex.
        pkNationalRankListView.onManualRefresh();
    }

    // pk全国排名ListView适配器
    public class PKNationalRankListAdapter extends BaseAdapter {
        /**
         * The same list object as the fragment's pkNationalRankList, so no copy has to be kept in
         * sync.
         */
        private ArrayList<PKRankDto> listItems;
        private LayoutInflater listContainer;
        private int itemViewResource;
        private Context mContext;

        public PKNationalRankListAdapter(Context ctx, ArrayList<PKRankDto> data, int resource) {
            this.mContext = ctx;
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

        /**
         * ListView Item设置
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // 自定义视图
            ListItemView listItemView = null;
            // Rows are recycled, and their child views are cached in a ListItemView holder in the
            // view's tag to avoid repeated lookups.
            if (convertView == null) {
                convertView = listContainer.inflate(itemViewResource, null);
                listItemView = new ListItemView();
                // 获取控件对象
                listItemView.pk_national_rank_user_icon = (ImageView) convertView.findViewById(R.id.pk_national_rank_user_icon);// 用户头像
                listItemView.pk_national_rank_user_name = (TextView) convertView.findViewById(R.id.pk_national_rank_user_name);// 用户名
                listItemView.pk_national_rank_user_calorie = (TextView) convertView.findViewById(R.id.pk_national_rank_user_calorie);// 卡路里
                listItemView.pk_national_rank_user_ranking = (TextView) convertView.findViewById(R.id.pk_national_rank_user_ranking);// 用户排名背景图
                listItemView.pk_national_rank_root_layout = (LinearLayout) convertView.findViewById(R.id.pk_national_rank_root_layout);// ListItem根布局
                // 设置控件集到convertView
                convertView.setTag(listItemView);
            } else {
                listItemView = (ListItemView) convertView.getTag();
            }

            // A recycled row may still carry a number from a row at index 3 or beyond, while the
            // top three show only a badge.
            listItemView.pk_national_rank_user_ranking.setText("");
            // 设置数据
            final PKRankDto listItem = listItems.get(position);

            // Women's and men's rows use different round avatar display options from the base
            // fragment.
            if ("女".equals(sex)) {
                // 设置用户头像
                imageLoader.displayImage(listItem.getPic(), listItemView.pk_national_rank_user_icon, roundWomanOptions);
            } else {
                //设置用户头像
                imageLoader.displayImage(listItem.getPic(), listItemView.pk_national_rank_user_icon, roundManOptions);
            }
            //设置用户名
            listItemView.pk_national_rank_user_name.setText(listItem.getNickname());
            //设置消耗卡路里
            listItemView.pk_national_rank_user_calorie.setText("消耗了" + listItem.getCalorie() + "千卡");
            //设置用户排名
            if (position == 0) {
                // The top three get badges, and equal calories share the higher badge. For
                // example, calories 500, 500, 400 show first, first, third.
                listItemView.pk_national_rank_user_ranking.setBackgroundResource(R.drawable.pk_list_one_big);
            } else if (position == 1) {
                if (listItems.get(position).getCalorie() == listItems.get(position - 1).getCalorie()) {
                    listItemView.pk_national_rank_user_ranking.setBackgroundResource(R.drawable.pk_list_one_big);
                } else {
                    listItemView.pk_national_rank_user_ranking.setBackgroundResource(R.drawable.pk_list_two_big);
                }
            } else if (position == 2) {
                // Index 2 gets the second badge when it ties only index 1, the first badge when it
                // ties both, and the third badge otherwise, even if indexes 0 and 1 tied.
                if ((listItems.get(position).getCalorie() == listItems.get(position - 1).getCalorie()) && (listItems.get(position).getCalorie() != listItems.get(position - 2).getCalorie())) {
                    listItemView.pk_national_rank_user_ranking.setBackgroundResource(R.drawable.pk_list_two_big);
                } else if ((listItems.get(position).getCalorie() == listItems.get(position - 1).getCalorie()) && (listItems.get(position).getCalorie() == listItems.get(position - 2).getCalorie())) {
                    listItemView.pk_national_rank_user_ranking.setBackgroundResource(R.drawable.pk_list_one_big);
                } else {
                    listItemView.pk_national_rank_user_ranking.setBackgroundResource(R.drawable.pk_list_three_big);
                }
            } else {
                // From index 3 onwards, a tied row takes position - cnt, where cnt counts the ties
                // seen just before it. For example, with calories 300, 300, 300 at indexes 3 to 5
                // after 350, the labels are 4, 4 - 0 = 4 and 5 - 1 = 4.
                listItemView.pk_national_rank_user_ranking.setBackgroundResource(R.drawable.pk_list_other_big);
                if (listItems.get(position).getCalorie() == listItems.get(position - 1).getCalorie()) {
                    // The first label computed for a tied position is cached, so re-rendering it
                    // while scrolling shows the same number even though cnt depends on render
                    // order.
                    if (SameCalorieMap.get(position) != null) {
                        listItemView.pk_national_rank_user_ranking.setText(SameCalorieMap.get(position).toString());
                    } else {
                        listItemView.pk_national_rank_user_ranking.setText(position - cnt + "");
                        SameCalorieMap.put(position, listItemView.pk_national_rank_user_ranking.getText().toString());
                    }
                    cnt++;
                } else {
                    //设置用户排名
                    listItemView.pk_national_rank_user_ranking.setText((position + 1) + "");
                    // A calorie change ends the tie run, so the next tie counts from zero.
                    cnt = 0;
                }
            }
            //给根布局设置点击事件
            listItemView.pk_national_rank_root_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a row opens that user's personal home page. This relies on mContext
                    // being an Activity, which holds because the adapter is built with mActivity.
                    Bundle bundle = new Bundle();
                    bundle.putString("targetUserId", listItem.getUserid());
                    Utils.jumpUI((Activity) mContext, PersonalHomePageActivity.class, false, false, bundle);

                }
            });

            return convertView;
        }

        @Override
        public boolean isEnabled(int position) {
            // Rows are disabled as list items, so taps are handled only by the root layout's own
            // click listener.
            return false;
        }

        /**
         * ListItemView类
         */
        class ListItemView {
            LinearLayout pk_national_rank_root_layout;          //listita根布局
            ImageView pk_national_rank_user_icon;               // 排名用户头像
            TextView pk_national_rank_user_name;                // 排名用户姓名
            TextView pk_national_rank_user_calorie;             // 消耗卡路里
            TextView pk_national_rank_user_ranking;             // 用户排名
        }
    }
}
