/*
 * Shows the user's granted prizes in a paged, pull-to-refresh list. onCreate builds the views,
 * attaches listeners, then creates the result handler and requests the first page through
 * applicationEx.getMyPrizeList. Each result comes back to that handler as a Message: what 0 means
 * success, obj holds the page and arg1 echoes the action code. The handler merges the page into
 * myGrantPrizeDtoData, the list the adapter also reads, and stores a load state in the list view's
 * tag. The scroll listener reads that tag to decide whether to request the next page.
 */
package com.callelia.fitness;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.callelia.fitness.json.prize.MyGrantPrizeDto;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.PopWindowUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.FitRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class MyPrizeActivity extends BaseActivity implements View.OnClickListener {
	public final static String TAG = "MyPrizeActivity";
	// ListView数据属性
	public final static int LISTVIEW_ACTION_REFRESH = 2;
	public final static int LISTVIEW_ACTION_SCROLL = 3;
	public final static int LISTVIEW_ACTION_INIT = 1;

	// ListView状态属性
	public final static int LISTVIEW_DATA_MORE = 1;
	public final static int LISTVIEW_DATA_LOADING = 2;
	public final static int LISTVIEW_DATA_FULL = 3;
	public final static int LISTVIEW_DATA_EMPTY = 4;
	private FitRefreshListView act_my_prize_listView;

	// 我的奖品ListView数据
	private View myPrizeListView_footer;

	// 成员变量
	private Handler myPrizeHandler;

	private TextView myPrizeListView_foot_more;
	private ProgressBar myPrizeListView_foot_progress;

	private ArrayList<MyGrantPrizeDto> myGrantPrizeDtoData = new ArrayList<MyGrantPrizeDto>();
	private MyPrizeAdapter myPrizeAdapter;

	/**
	 * One-based number of the next page to request. It advances only after a full page arrives and
	 * is reset to 1 on pull-to-refresh.
	 */
	private int page = 1;
	/**
	 * A page with fewer rows than this marks the list full. With 45 prizes, pages of 20, 20 and 5
	 * arrive, and the third sets FULL. With exactly 40, a third request returns 0 rows and sets
	 * FULL.
	 */
	private int pagesize = 20;

	/** 领取信息 */
	private TextView receiving_information_text;
	/** 返回 */
	private Button my_prize_back_button;
	
	private LinearLayout nullprize_layout;

	private PopupWindow myPrizeInstructionsPopWindow;
	private Button jumpto_todaytask_btn;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_prize);

		// Views must be bound before setListener attaches listeners to them. The handler is
		// created last, inside initMyPrizeListData.
		initView();
		setListener();
		initMyPrizeListData();

	}

	private void initView() {
		receiving_information_text = (TextView) findViewById(R.id.receiving_information_text);
		my_prize_back_button = (Button) findViewById(R.id.my_prize_back_button);
		nullprize_layout = (LinearLayout) findViewById(R.id.nullprize_layout);
		jumpto_todaytask_btn = (Button) findViewById(R.id.jumpto_todaytask_btn);

		initMyPrizeListView();
	}

	@SuppressLint("InflateParams")
	private void initMyPrizeListView() {
		myPrizeAdapter = new MyPrizeAdapter(this, myGrantPrizeDtoData);
		// The footer shows the loading text and progress spinner. It is added before setAdapter,
		// because older Android versions reject addFooterView after an adapter is set.
		myPrizeListView_footer = getLayoutInflater().inflate(R.layout.listview_footer, null);
		myPrizeListView_foot_more = (TextView) myPrizeListView_footer.findViewById(R.id.listview_foot_more);
		myPrizeListView_foot_progress = (ProgressBar) myPrizeListView_footer.findViewById(R.id.listview_foot_progress);
		// ListView属性设置
		act_my_prize_listView = (FitRefreshListView) findViewById(R.id.act_my_prize_listView);
		act_my_prize_listView.addFooterView(myPrizeListView_footer);
		act_my_prize_listView.setAdapter(myPrizeAdapter);
	}

	private void setListener() {
		receiving_information_text.setOnClickListener(this);
		my_prize_back_button.setOnClickListener(this);
		jumpto_todaytask_btn.setOnClickListener(this);

		act_my_prize_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// Position 0 and the footer are ignored, and no other action follows. Row taps are
				// handled by each row's ViewHolder instead.
				if (position == 0 || view == myPrizeListView_footer) {
					return;
				}
				
			}
		});

		// 注册滑动监听事件
    	act_my_prize_listView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Forwarded so the refresh list view still receives the scroll events that this
				// listener takes over.
				act_my_prize_listView.onScrollStateChanged(view, scrollState);
				if (myGrantPrizeDtoData.isEmpty()) {
					return;
				}
				boolean scrollEnd = false;
				try {
					// The end is reached when the footer is the last visible row. If
					// getPositionForView throws, that is treated as not at the end.
					if (view.getPositionForView(myPrizeListView_footer) == view.getLastVisiblePosition()) {
						scrollEnd = true;
					}
				} catch (Exception e) {
					scrollEnd = false;
				}

				int lvDataState = StringUtils.toInt(act_my_prize_listView.getTag());
				if (scrollEnd && lvDataState == LISTVIEW_DATA_MORE) {
					// The tag is set to LOADING before the request, so further scroll events
					// cannot send the same page again until the handler resets the tag.
					act_my_prize_listView.setTag(LISTVIEW_DATA_LOADING);
					myPrizeListView_foot_more.setText(R.string.load_ing);
					myPrizeListView_foot_progress.setVisibility(View.VISIBLE);
					// Sends the current page number with the SCROLL action, so the handler appends
					// the rows instead of replacing them.
					applicationEx.getMyPrizeList(MyPrizeActivity.this, myPrizeHandler, page, pagesize, LISTVIEW_ACTION_SCROLL);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	    		act_my_prize_listView.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
			}
		});

    	act_my_prize_listView.setOnRefreshListener(new FitRefreshListView.OnRefreshListener() {

			@Override
			public void onRefresh() {

				// A refresh starts over from page 1 and replaces the whole list.
				page = 1;
				applicationEx.getMyPrizeList(MyPrizeActivity.this, myPrizeHandler, page, pagesize, LISTVIEW_ACTION_REFRESH);
			}
		});

	}

	private Handler getMyPrizeListHandler() {

		// The Handler is created on the UI thread in onCreate, so handleMessage runs there and can
		// touch the views directly.
		return new Handler() {
			@SuppressWarnings("unchecked")
			public void handleMessage(android.os.Message msg) {

				ArrayList<MyGrantPrizeDto> data = (ArrayList<MyGrantPrizeDto>) msg.obj;

				// 数据处理
				if (msg.what == 0) {

					// arg2 now holds the row count. It alone decides below between FULL and MORE.
					msg.arg2 = data.size();
					msg.obj = data;

					handleMyPrizeListViewData(data, msg.arg1);

					if (msg.arg2 < pagesize) { // listview数据全部加载完毕

						act_my_prize_listView.setTag(LISTVIEW_DATA_FULL);
						myPrizeAdapter.notifyDataSetChanged();
						myPrizeListView_foot_more.setText(R.string.load_full);

					} else if (msg.arg2 >= pagesize) {

						// page moves forward only after a full page, so the next scroll asks for
						// the following page.
						page++;

						act_my_prize_listView.setTag(LISTVIEW_DATA_MORE);
						myPrizeAdapter.notifyDataSetChanged();
						myPrizeListView_foot_more.setText(R.string.load_more);
					}

				} else {
					// 数据加载出错
					act_my_prize_listView.setTag(LISTVIEW_DATA_MORE);
					// On error the tag goes back to MORE, so the next scroll to the footer retries
					// the same page number.
					myPrizeListView_foot_more.setText(R.string.load_error);
				}

				// 没有任何相关数据
				if (myPrizeAdapter.getCount() == 0) {

					// This check runs after both success and error. When there are no rows at all,
					// the list is hidden and nullprize_layout is shown in its place.
					act_my_prize_listView.setTag(LISTVIEW_DATA_EMPTY);
					myPrizeListView_foot_more.setText(R.string.load_empty);
					act_my_prize_listView.setVisibility(View.GONE);
					nullprize_layout.setVisibility(View.VISIBLE);
				}

                // The spinner is hidden after every result, whatever its outcome.
                myPrizeListView_foot_progress.setVisibility(View.GONE);
                // 刷新完成，回滚到顶部
                if (msg.arg1 == LISTVIEW_ACTION_REFRESH) {
                    // Only a refresh result ends the pull-to-refresh header and jumps back to the
                    // top. Appended pages keep the current scroll position.
                    act_my_prize_listView.onRefreshComplete();
                    act_my_prize_listView.setSelection(0);
                }
			};
		};
	}

	private void initMyPrizeListData() {

		// The handler must exist before the first request, because results are delivered to it.
		myPrizeHandler = getMyPrizeListHandler();
		if (myGrantPrizeDtoData.isEmpty()) {

			applicationEx.getMyPrizeList(this, myPrizeHandler, page, pagesize, LISTVIEW_ACTION_REFRESH);
		}
	}

	/**
	 * Mutates the shared list in place, because the adapter holds this same list object. REFRESH
	 * and INIT clear it and copy the page in; SCROLL appends; any other code leaves it unchanged.
	 */
	private void handleMyPrizeListViewData(ArrayList<MyGrantPrizeDto> obj, int actiontype) {

		switch (actiontype) {
		case LISTVIEW_ACTION_INIT:
		case LISTVIEW_ACTION_REFRESH:

			ArrayList<MyGrantPrizeDto> mList = obj;
			myGrantPrizeDtoData.clear();
			myGrantPrizeDtoData.addAll(mList);
			break;
		case LISTVIEW_ACTION_SCROLL:
			ArrayList<MyGrantPrizeDto> sList = obj;

			myGrantPrizeDtoData.addAll(sList);

			break;

		}

	}

	private void showReceivingInfoPopWindow() {
		// The popup is built once and reused. The activity is passed as its click listener, so its
		// close controls reach onClick below.
		if (myPrizeInstructionsPopWindow == null) {
			myPrizeInstructionsPopWindow = PopWindowUtil.getMyPrizeInfoPopWindow(MyPrizeActivity.this, getResources()
					.getString(R.string.myprize_detail_instructions_info), null, this);
		}

		// Anchored to the list view only to get a window; it is centred on screen.
		myPrizeInstructionsPopWindow.showAtLocation(act_my_prize_listView, Gravity.CENTER, 0, 0);
	}

	@Override
	public void onResume() {
		super.onResume();

		// Page tracking here is paired with onPageEnd and onPause in onPause.
		MobclickAgent.onPageStart("我的奖品"); // 统计页面
		MobclickAgent.onResume(this);

	}
	
	@Override
	public void onPause() {
		super.onPause();
		 
	MobclickAgent.onPageEnd("我的奖品"); // 统计页面
	MobclickAgent.onPause(this);
		
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = null;
		switch (v.getId()) {

		case R.id.my_prize_back_button:// 返回
			finish();
			break;
		case R.id.receiving_information_text:// 领取信息
			bundle = new Bundle();
			// isSubmit false is passed to the receiving-info page.
			bundle.putBoolean("isSubmit", false);
			Utils.jumpUI(this, ReceivingInfoActivity.class, false, false, bundle);
			break;
		case R.id.jumpto_todaytask_btn:// 跳转到每日任务
			// Request code 1. The result is handled in onActivityResult.
			startActivityForResult(TodayTaskActivty.class, 1);
			MobclickAgent.onEvent(this, "myprize_to_task");
			break;
		case R.id.dismiss_btn:
		// Both close controls dismiss the instructions popup.
		case R.id.dismiss_img:// 关闭了兑换流程弹出框
			myPrizeInstructionsPopWindow.dismiss();
			break;
		default:
			break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Switches on resultCode, not requestCode. Result 1 from the daily task page is passed up
		// as result 1, and this page closes.
		switch (resultCode) {

		case 1:// 从每日任务返回
			Intent intent = new Intent();
			setResult(1, intent);
			finish();
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	// 我的奖品适配器
	class MyPrizeAdapter extends BaseAdapter {
		/**
		 * Same list object as myGrantPrizeDtoData, so notifyDataSetChanged sees rows the handler
		 * added or cleared.
		 */
		private ArrayList<MyGrantPrizeDto> data;
		private LayoutInflater inflater;

		/**
		 * Target pattern for DateUtils.convertStr2Str, turning raw create and validity dates into
		 * year, month and day text.
		 */
		private static final String formatStr = "yyyy年MM月dd日";

		public MyPrizeAdapter(Context ctx, ArrayList<MyGrantPrizeDto> data) {
			this.data = data;
			this.inflater = LayoutInflater.from(ctx);
		}

		@Override
		public int getCount() {

			return data == null ? 0 : data.size();
		}

		@Override
		public MyGrantPrizeDto getItem(int position) {

			return data == null ? null : data.get(position);
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder;
			// Recycled rows reuse their ViewHolder from the tag. Only new rows are inflated and
			// have their views looked up.
			if (convertView == null) {

				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.view_my_prize_listitem, null);

				holder.myprize_item_date_text = (TextView) convertView.findViewById(R.id.myprize_item_date_text);
				holder.myprize_item_name_text = (TextView) convertView.findViewById(R.id.myprize_item_name_text);
				holder.myprize_item_instructions_text = (TextView) convertView
						.findViewById(R.id.myprize_item_instructions_text);
				holder.myprize_item_validity_text = (TextView) convertView.findViewById(R.id.myprize_item_validity_text);
				holder.myprize_item_img = (ImageView) convertView.findViewById(R.id.myprize_item_img);
				holder.myprize_item_exchange_btn = (Button) convertView.findViewById(R.id.myprize_item_exchange_btn);
				holder.myprize_item_expired_layout = (FrameLayout) convertView
						.findViewById(R.id.myprize_item_expired_layout);
				holder.content_layout = (LinearLayout) convertView.findViewById(R.id.content_layout);
				
				convertView.setTag(holder);

			}else {

				holder = (ViewHolder) convertView.getTag();
			}

			// Every text, visibility and enabled state is set again here, in both the expired and
			// valid branches. This keeps a recycled row from showing the previous item's state.
			holder.setData(position);
			
			return convertView;
		}

		/**
		 * Serves as the click listener for its row's controls. myGrantPrizeDto is replaced on each
		 * bind, so clicks act on the item currently shown.
		 */
		private class ViewHolder implements View.OnClickListener {

			// 日期
			private TextView myprize_item_date_text;
			// 标题
			private TextView myprize_item_name_text;
			// 说明
			private TextView myprize_item_instructions_text;
			// 有效期
			private TextView myprize_item_validity_text;
			private ImageView myprize_item_img;
			private Button myprize_item_exchange_btn;
			private FrameLayout myprize_item_expired_layout;// 过期布局

			private LinearLayout content_layout;
			
			private MyGrantPrizeDto myGrantPrizeDto;
			
			

			private void setData(int position) {

				myGrantPrizeDto = getItem(position);

				imageLoader.displayImage(myGrantPrizeDto.getPrizeSimplepic(), myprize_item_img, loadOptions);
				myprize_item_name_text.setText(myGrantPrizeDto.getPrizeName());
				myprize_item_date_text.setText(DateUtils.convertStr2Str(myGrantPrizeDto.getCreateDate(), formatStr));
				myprize_item_validity_text.setText("有效期:\t"
						+ DateUtils.convertStr2Str(myGrantPrizeDto.getValidityDate(), formatStr));

				myprize_item_instructions_text.setOnClickListener(this);
				myprize_item_exchange_btn.setOnClickListener(this);
				
				content_layout.setOnClickListener(this);

				// The instructions link is shown only for prizes whose type is "2".
				myprize_item_instructions_text
						.setVisibility("2".equals(myGrantPrizeDto.getPrizeType()) ? View.VISIBLE : View.GONE);

				// 判断过期
				if (myGrantPrizeDto.isTimeOut()) {
					
					content_layout.setEnabled(false);
					myprize_item_instructions_text.setEnabled(false);
					
					myprize_item_exchange_btn.setText("已过期");
					myprize_item_exchange_btn.setEnabled(false);
					
					// The expired header appears on row 0, or where the previous item is not
					// expired. For example, with rows valid, valid, expired, expired, row 2 shows
					// the header and row 3 hides it. Expired rows never show a date.
					int flag = View.VISIBLE;
					if (position-1>=0) {
						flag = isHideExpiredLayout(position-1);
					}
					myprize_item_expired_layout.setVisibility(flag);
					myprize_item_date_text.setVisibility(View.GONE);
				}else {
					
					content_layout.setEnabled(true);
					myprize_item_instructions_text.setEnabled(true);

					// A date is shown on row 0, or when the create date differs from the row
					// above. Rows with the same date as their predecessor form a group under one
					// date.
					int flag = View.VISIBLE;
					if (position-1>=0) {
						flag = isHideDateText(position);
					}
					myprize_item_date_text.setVisibility(flag);
					myprize_item_expired_layout.setVisibility(View.GONE);

					if (myGrantPrizeDto.isUsed()) {
						myprize_item_exchange_btn.setText("已兑换");
						myprize_item_exchange_btn.setEnabled(false);
					}else {
						myprize_item_exchange_btn.setText("兑换");
						myprize_item_exchange_btn.setEnabled(true);
					}
				}
			}
			
			/**
			 * Returns a visibility constant, not a boolean: VISIBLE when the previous item is not
			 * expired, otherwise GONE.
			 */
			private int isHideExpiredLayout(int lastPosition) {
				int flag = View.GONE;
				MyGrantPrizeDto lastDto = getItem(lastPosition);
				if (!lastDto.isTimeOut()) {
					flag = View.VISIBLE;
				}
				
				return flag;
			}
			
			
			private int isHideDateText(int currPosition) {
				int flag = View.GONE;
				
				MyGrantPrizeDto currDto = getItem(currPosition);
				MyGrantPrizeDto lastDto = getItem(currPosition-1);
				
				// Compares the raw create-date strings, not the formatted ones.
				if (!currDto.getCreateDate().equals(lastDto.getCreateDate())) {
					flag = View.VISIBLE;
				}
				return flag;
			}
			
			private void jumpToDetaii() {
				Bundle bundle = new Bundle();
				// The whole prize object goes to the detail page under the key "dto".
				bundle.putSerializable("dto", myGrantPrizeDto);
				Utils.jumpUI(MyPrizeActivity.this, MyPrizeDetailInfoActivity.class, false, false, bundle);
			}
			
			@Override
			public void onClick(View v) {

				switch (v.getId()) {

				// Tapping the row body or the exchange button both open the detail page. Disabled
				// controls on expired or used rows do not deliver clicks.
				case R.id.content_layout:
				case R.id.myprize_item_exchange_btn:
					jumpToDetaii();
					break;
				case R.id.myprize_item_instructions_text:
					// Opens the activity's shared instructions popup.
					showReceivingInfoPopWindow();
					break;
				default:
					break;
				}
			}
		}
	}
}
