/*
 * Shows the list of users that a target user follows, whose id and name arrive as intent extras.
 * onCreate wires the views, then builds a Handler and asks the application object for the followed
 * users; the reply reaches that Handler as a message whose object is parsed JSON text. The Handler
 * replaces the shared focusList, which the PostListAdapter reads directly, and records the list's
 * load state as the list view's tag. The scroll listener reads that tag to decide whether to
 * request more when the footer comes into view. Tapping a row opens that user's home page.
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

public class PersonalFocusActivity extends BaseActivity implements View.OnClickListener {
	public static final String TAG = "PersonalFocusActivity";
	
	/**
	 * Load states, kept as the list view's tag: MORE allows another request on scroll, LOADING
	 * blocks repeats while one is pending, FULL and EMPTY end paging.
	 */
	public static final int LISTVIEW_DATA_MORE 		= 0x01;
	public static final int LISTVIEW_DATA_LOADING 	= 0x02;
	public static final int LISTVIEW_DATA_FULL 		= 0x03;
	public static final int LISTVIEW_DATA_EMPTY		= 0x04;
	
	/**
	 * Action codes that choose in handleFocusListViewData whether a reply replaces the list (INIT,
	 * REFRESH) or is appended to it (SCROLL).
	 */
	public static final int LISTVIEW_ACTION_INIT 	 = 0x01;
	public static final int LISTVIEW_ACTION_REFRESH  = 0x02;
	public static final int LISTVIEW_ACTION_SCROLL 	 = 0x03;	
	
	private FitRefreshListView focusListView;//他关注的用户
	private View focusListView_footer;
	private Handler focusListViewHandler;
	private TextView focusListView_foot_more;
	private ProgressBar focusListView_foot_progress;
	/**
	 * Running count of rows received, used to work out the next page index.
	 */
	private int focusListViewSumData;
	private PostListAdapter focusListAdapter;
	/**
	 * The adapter holds this same list object, so it must be changed in place and never
	 * reassigned.
	 */
	private ArrayList<DisplayUserDto> focusList = new ArrayList<DisplayUserDto>();
	
	private Button personal_focus_back_button;
	private TextView personal_focus_title_textView;//头文字
	private ImageView mFindFriend;
	private String targetUserId;//目标用户Id
	private String targetUserName;//目标用户名
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_focus);
		// Without extras both ids stay null and the title shows the text "null" before the suffix,
		// because String.valueOf turns a null reference into that text.
		Bundle extras = getIntent().getExtras();
		if(extras != null){
			targetUserId = extras.getString("targetUserId");
			targetUserName = extras.getString("targetUserName");
		}
		
		// init runs first because it reads targetUserName for the title; the list views must exist
		// before initFocusListViewData passes them to the Handler.
		init();
		initFocusListView();
		initFocusListViewData();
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
	
	public void onBackPressed() {
		// Clears the shared record of already shown avatar URLs so they fade in again next time
		// the screen opens; the title back button calls finish without clearing it.
		AnimateFirstDisplayListener.displayedImages.clear();
		super.onBackPressed();
	}
	
	private void init(){
		personal_focus_back_button = (Button) this.findViewById(R.id.personal_focus_back_button);
		mFindFriend = (ImageView) this.findViewById(R.id.personal_focus_title_findfriend);
		mFindFriend.setOnClickListener(this);
		personal_focus_back_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {	
				PersonalFocusActivity.this.finish();
			}
		});	
		
		personal_focus_title_textView = (TextView) findViewById(R.id.personal_focus_title_textView);
		personal_focus_title_textView.setText(new StringBuilder(String.valueOf(targetUserName)).append("关注的用户").toString());
	}
	
	/**
	 * 初始化列表视图，加载脚注
	 */
	private void initFocusListView() {
		
		this.focusListAdapter = new PostListAdapter(this, focusList, R.layout.adapter_personal_focus_listitem);
		
		LayoutInflater lif = getLayoutInflater();
		focusListView_footer = lif.inflate(R.layout.listview_footer, null);
		focusListView_foot_more = (TextView) focusListView_footer.findViewById(R.id.listview_foot_more);
		focusListView_foot_progress = (ProgressBar) focusListView_footer.findViewById(R.id.listview_foot_progress);

		focusListView = (FitRefreshListView) findViewById(R.id.personal_focus_listView);
		focusListView.addFooterView(focusListView_footer);
		focusListView.setAdapter(focusListAdapter);
		focusListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
				// Position 0 and the footer view return at once; rows are opened through their own
				// root layout listener in getView.
				if (position == 0 || view == focusListView_footer) {
					return;
				}
			}
		});
		focusListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int scrollState) {

				// Forwards the event to the custom list view first so its own scroll handling
				// still runs.
				focusListView.onScrollStateChanged(view, scrollState);
				int lvDataState = StringUtils.toInt(focusListView.getTag());
				// With no rows there is nothing to page after, so no request is made.
				if (focusList.isEmpty()) {
					return;
				}

				boolean loadData = false;
				// The lookup is wrapped because the footer may not be attached at that moment; any
				// exception just leaves loadData false.
				try {
					if (view.getPositionForView(focusListView_footer) == view.getLastVisiblePosition())
						loadData = true;
				} catch (Exception e) {
				}
				if (loadData && lvDataState == PersonalFocusActivity.LISTVIEW_DATA_MORE) {
					// Switching to LOADING before the request stops further scroll events from
					// sending duplicate requests.
					focusListView.setTag(PersonalFocusActivity.LISTVIEW_DATA_LOADING);
					focusListView_foot_more.setText(R.string.load_ing);
					focusListView_foot_progress.setVisibility(View.VISIBLE);

					
					// With page size 9999, a count of 9999 rows gives 9999 / 9999 + 1 = 2, and a
					// count of 0 gives page 1.
					int pageIndex = focusListViewSumData / 9999 + 1;
					loadFocusListViewData(pageIndex, focusListViewHandler, targetUserId, PersonalFocusActivity.LISTVIEW_ACTION_SCROLL);
				}
			}

			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
					int totalItemCount) {
				focusListView.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
			}
		});
		focusListView.setOnRefreshListener(new FitRefreshListView.OnRefreshListener() {
			public void onRefresh() {
				// Pull to refresh always asks for page 1 with the REFRESH action.
				loadFocusListViewData(1, focusListViewHandler, targetUserId, PersonalFocusActivity.LISTVIEW_ACTION_REFRESH);
			}
		});
	}
	
	/**
	 * 初始化列表Handler并加载数据
	 */
	private void initFocusListViewData() {
		// Assigned here, after the listeners in initFocusListView are set, which only read this
		// field when they fire later.
		focusListViewHandler = this.getFocusListViewHandler(focusListView, focusListAdapter,
				focusListView_foot_more, focusListView_foot_progress, 9999);
		// The list is empty on a fresh create, so this loads the first page.
		if (focusList.isEmpty())
			loadFocusListViewData(1, focusListViewHandler, targetUserId, PersonalFocusActivity.LISTVIEW_ACTION_REFRESH);
	}
	
	/**
	 * 创建处理关注列表返回数据的Handler
	 * @param lv 列表视图
	 * @param adapter 列表适配器
	 * @param more 脚注文字
	 * @param progress 脚注进度条
	 * @param pageSize 分页大小
	 * @return Handler
	 */
	private Handler getFocusListViewHandler(final FitRefreshListView lv, final BaseAdapter adapter,
			final TextView more, final ProgressBar progress, final int pageSize) {
		return new Handler() {
			public void handleMessage(Message msg) {
				
					// msg.obj is expected to hold the reply as JSON text; the parsed result
					// decides between the success and error paths.
					DisplayUserListDto displayUserListDto = DisplayUserListDto.parse(msg.obj.toString());
					if(displayUserListDto.getResult().OK()){
						msg.arg2 = displayUserListDto.getDisplayUserDtos().size();
						msg.obj = displayUserListDto.getDisplayUserDtos();
						// arg1 is set to REFRESH on every success, so handleFocusListViewData
						// always replaces the list with this reply.
						msg.arg1 = PersonalFocusActivity.LISTVIEW_ACTION_REFRESH;
						
						handleFocusListViewData(msg.what, msg.obj, msg.arg2, msg.arg1);
						
						// Fewer rows than a page means nothing is left to load; exactly a page
						// leaves MORE so scrolling can ask again. A count above the page size
						// changes neither the tag nor the footer text.
						if (msg.arg2 < pageSize) {
							lv.setTag(PersonalFocusActivity.LISTVIEW_DATA_FULL);
							adapter.notifyDataSetChanged();
							more.setText(R.string.load_full);
						} else if (msg.arg2 == pageSize) {
							lv.setTag(PersonalFocusActivity.LISTVIEW_DATA_MORE);
							adapter.notifyDataSetChanged();
							more.setText(R.string.load_more);
						}
					} else {
						// On a failed result the tag goes back to MORE so a later scroll can
						// retry, while the footer shows the error text.
						lv.setTag(PersonalFocusActivity.LISTVIEW_DATA_MORE);
						more.setText(R.string.load_error);
					}
				
				
				// Runs after both branches, so an empty adapter overrides FULL, MORE or the error
				// text with the empty state.
				if (adapter.getCount() == 0) {
					lv.setTag(PersonalFocusActivity.LISTVIEW_DATA_EMPTY);
					more.setText(R.string.load_empty);
				}
				progress.setVisibility(ProgressBar.GONE);
				// Ends the pull to refresh animation and scrolls to the top; after a success this
				// always runs, since arg1 was set to REFRESH above.
				if (msg.arg1 == PersonalFocusActivity.LISTVIEW_ACTION_REFRESH) {
					lv.onRefreshComplete();
					lv.setSelection(0);
				}
			}
		};
	}
	 
	/**
	 * 处理关注列表数据
	 * @param what 消息标识
	 * @param obj 数据列表
	 * @param objtype 数据条数
	 * @param actiontype 操作类型
	 */
	private void handleFocusListViewData(int what, Object obj, int objtype, int actiontype) {
		
		switch (actiontype) {
		case PersonalFocusActivity.LISTVIEW_ACTION_INIT:
		case PersonalFocusActivity.LISTVIEW_ACTION_REFRESH:    

			ArrayList<DisplayUserDto> vList = (ArrayList<DisplayUserDto>) obj;
		    // A replacing load resets the running count to this reply's size, e.g. 12 rows gives a
		    // count of 12.
		    focusListViewSumData = objtype;
			// Cleared in place, not reassigned, because the adapter holds this same list object.
			focusList.clear();// 先清除原有数据
			focusList.addAll(vList);
			break;
		case PersonalFocusActivity.LISTVIEW_ACTION_SCROLL:
			
			ArrayList<DisplayUserDto> sList = (ArrayList<DisplayUserDto>) obj;

			// Appending adds to the running count, e.g. 9999 then 5 gives 10004, so the next page
			// index becomes 10004 / 9999 + 1 = 2.
			focusListViewSumData += objtype;
			if (focusList.size() > 0) {
				for (DisplayUserDto vf : sList) {
					focusList.add(vf);
				}
			} else {
				focusList.addAll(sList);
			}

			break;
		}
	}
	
	
	private void loadFocusListViewData(final int pageIndex, final Handler handler, final String userid, final int action) {
		// Only the handler and targetUserId are sent; pageIndex, userid and action are not
		// forwarded, and the reply is handled by the Handler alone.
		applicationEx.getFollowUsers(this,handler,targetUserId);
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.personal_focus_title_findfriend:
			Intent mIntent2 = new Intent(this, FindFriendActivity.class);
			this.startActivity(mIntent2);
			break;

		default:
			break;
		}
	}
	
	
	private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {
		
		/**
		 * Static and synchronized, so one record of shown URLs is shared across all adapter
		 * instances and image loader callbacks.
		 */
		static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				// Only the first completed load of a URL fades in over 500 ms; later binds of the
				// same URL show the image at once.
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}
	
	/**
	 * 自定义的适配器，继承自BaseAdapter，用于显示关注的用户列表
	 * 主要实现getCount()、getItem()、getItemId()、和getView()四个方法
	 * 其中最主要的getView()方法返回要在ListView中显示的View对象。
	 */
	public class PostListAdapter extends BaseAdapter {

		private Context mContext;
		private LayoutInflater listContainer; // 视图容器
		private int itemViewResource; // 自定义项视图源
		private ArrayList<DisplayUserDto> listItems;
		
		/**
		 * One listener per adapter, though the URL record it checks is the static list above.
		 */
		private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

		/**
		 * 提供在XML中定义的listitem的ids，和动态数组的映射关系
		 * @param context 当前上下文对象
		 * @param data ListView列表项数据
		 * @param resource ListView列表项XML布局文件ID
		 */
		public PostListAdapter(Context context, ArrayList<DisplayUserDto> data, int resource) {
			this.mContext = context;
			this.listContainer = LayoutInflater.from(mContext);
			this.itemViewResource = resource;
			this.listItems = data;
		}

		/**
		 * 返回列表数据条数
		 * @return 列表数据条数
		 */
		@Override
		public int getCount() {
			return listItems.size();
		}

		@Override
		public boolean isEnabled(int position) {
			// Every row reports disabled, so the list's item click does not fire and taps are
			// taken by the root layout listener set in getView.
			return false;
		}

		/**
		 * 未使用，始终返回null
		 * @return null
		 */
		@Override
		public Object getItem(int position) {
			return null;
		}

		/**
		 * 未使用，始终返回0
		 * @return 0
		 */
		@Override
		public long getItemId(int position) {
			return 0;
		}

		/**
		 * 获取当前记录行视图
		 * @param position 当前行号
		 * @param convertView 列表视图
		 * @param parent 父元素
		 * @return 列表视图
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ListItemView listItemView = null;

			// Recycled rows keep their child views in a ListItemView tag, so findViewById runs
			// only when a row is first inflated.
			if (convertView == null) {
				// 获取list_item布局文件的视图
				convertView = listContainer.inflate(this.itemViewResource, null);
				// 获取控件对象
				listItemView = new ListItemView();
				listItemView.focus_item_user_icon = (ImageView) convertView.findViewById(R.id.focus_item_user_icon);
				listItemView.focus_item_user_name = (TextView) convertView.findViewById(R.id.focus_item_user_name);
				listItemView.focus_item_user_sex = (ImageView) convertView.findViewById(R.id.focus_item_user_sex);
				listItemView.focus_item_user_declaration = (TextView) convertView.findViewById(R.id.focus_item_user_declaration);
				listItemView.focus_item_delete = (TextView) convertView.findViewById(R.id.focus_item_delete);
				listItemView.focus_item_root_layout =  (LinearLayout) convertView.findViewById(R.id.focus_item_root_layout);
				// 设置控件集到convertView
				convertView.setTag(listItemView);
			} else {
				listItemView = (ListItemView) convertView.getTag();
			}

			// Reads straight from the shared focusList, so position must be below its current
			// size.
			final DisplayUserDto listItem = this.listItems.get(position);
			
			listItemView.focus_item_user_name.setText(listItem.getNickname());
			listItemView.focus_item_user_declaration.setText(listItem.getDeclaration());
			// Only the exact value "男" takes the first branch; any other value, null included,
			// gets the second avatar options and icon.
			if("男".equals(listItem.getSex())){
				imageLoader.displayImage(listItem.getLogourl(), listItemView.focus_item_user_icon,roundManOptions,animateFirstListener);
				listItemView.focus_item_user_sex.setBackgroundResource(R.drawable.activity_char_room_logo_man);
			} else {
				imageLoader.displayImage(listItem.getLogourl(), listItemView.focus_item_user_icon,roundWomanOptions,animateFirstListener);
				listItemView.focus_item_user_sex.setBackgroundResource(R.drawable.activity_char_room_logo_woman);
			}
			//打开目标用户的个人主页
			listItemView.focus_item_root_layout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Bundle bundle = new Bundle();
					bundle.putString("targetUserId", listItem.getId());
					Utils.jumpUI(PersonalFocusActivity.this,PersonalHomeActivity.class, false, false, bundle);
				}
			});
			
			return convertView;
		}

		/**
		 * Caches a row's child views as the convertView tag; the delete view is looked up but not
		 * bound in getView.
		 */
		class ListItemView { // 自定义控件集合
			public ImageView focus_item_user_icon;
			public TextView focus_item_user_name;
			public ImageView focus_item_user_sex;
			public TextView focus_item_user_declaration;
			public TextView focus_item_delete;
			public LinearLayout focus_item_root_layout;
		}

	}
	
}
