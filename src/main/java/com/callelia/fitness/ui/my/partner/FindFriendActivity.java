/*
 * Shows a paged list of users from the findFriend service, filtered by city and sex drop-downs and
 * an optional nickname keyword. onRefresh resets the page to 1 and captures the keyword, and
 * onLoadMore reuses that keyword. Both build JSON parameters from the visible filter labels and
 * send them through the service with mFindFriendListViewHandler. That handler replaces the shared
 * mFindFriendList on page 1 or appends to it on later pages, advances page and switches load-more
 * on or off. Filter picks and the search button scroll to the top and call the list's autoRefresh;
 * the title bar and search bar swap visibility, and FindFriendListAdapter renders mFindFriendList
 * and opens a tapped user's home page.
 */
package com.callelia.fitness.ui.my.partner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.business.partner.vo.FindFriendListVO;
import com.callelia.fitness.business.partner.vo.FindFriendVO;
import com.callelia.fitness.ui.my.personal.PersonalHomePageActivity;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.cityseletor.CitySelectActivity;
import com.callelia.fitness.view.wheel.widget.adapters.CourseSpinnerAdapter;
import com.callelia.fitness.view.xlistview.XListView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FindFriendActivity extends BaseActivity implements View.OnClickListener,XListView.IXListViewListener {

	public static final String TAG = "FindFriendActivity";
	private TextView mBackIndex;
	private ImageButton mSearchFriendIndex;
	private ImageButton mSearchFriend;
	private ImageButton mBackSearch;
	private TextView mSexText;
	private TextView mCityText;
	private EditText mSearchEditText;
	private Button mSearchClear;
	private TextView titleText;
	private XListView mFindFriendListView;
	private RelativeLayout mCityLayout;
	private RelativeLayout mSexLayout;
	private RelativeLayout mSearchLayout;
	private RelativeLayout mTitleLayout;

	/**
	 * Display labels for the sex drop-down. loadFindPartnerListViewData compares the label text
	 * against these exact literals, so a wording change here must be matched there. The first
	 * entry sends an empty sex value.
	 */
	private static final String[] SEX_ITEMS = new String[] { "性别不限", "女性", "男性" };
	/**
	 * The first entry sends an empty city. The second is not a city: picking it opens
	 * CitySelectActivity, and the chosen name is written into mCityText in onActivityResult.
	 */
	private static final String[] CITY_ITEMS = new String[] { "城市不限", "选择城市" };
	private PopupWindow mCityPopupWindow;
	private PopupWindow mSexPopupWindow;
	/**
	 * Request values rebuilt from the mCityText and mSexText labels at the start of each load.
	 */
	private String mCity,mSex;

	private FindFriendListAdapter mFindFriendListAdapter;
	/**
	 * Passed by reference to FindFriendListAdapter, which reads it directly. Every change here
	 * must be followed by notifyDataSetChanged.
	 */
	private ArrayList<FindFriendVO> mFindFriendList = new ArrayList<FindFriendVO>();

	/**
	 * Next page to request. It is set back to 1 in onRefresh and incremented only after a page
	 * with at least one row arrives.
	 */
	private int page=1;
	/** Keyword of the last refresh, reused by load-more so appended pages match the shown rows. */
	private String mLastKeyword = "";
	public enum SearchState{INPUT,SEARCH}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_findall_user);
		initView();
		registListener();
		initData();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * The first load starts when the window gains focus and the list is still empty. After an
	 * empty or failed result, regaining focus, for example when coming back from another screen,
	 * asks again.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			// 获取焦点时，请求网络,获取所有用户数据
			if (mFindFriendList.isEmpty()) {
				mFindFriendListView.autoRefresh();
			}
		}
	}

	private void initView() {
		mFindFriendListView = (XListView) this.findViewById(R.id.find_friend_listView);
		mBackIndex = (TextView) this.findViewById(R.id.find_friend_back_button);
		mCityLayout = (RelativeLayout) this.findViewById(R.id.find_friend_city_layout);
		mSexLayout = (RelativeLayout) findViewById(R.id.find_friend_sex_layout);
		mSexText = (TextView) findViewById(R.id.find_friend_sex_textView);
		mCityText = (TextView) findViewById(R.id.find_friend_city_textView);
		titleText = (TextView) findViewById(R.id.title_text);
		mSearchLayout=(RelativeLayout) findViewById(R.id.header_layout_search);
		mSearchEditText=(EditText) findViewById(R.id.header_et_search);
		mSearchClear=(Button) findViewById(R.id.header_btn_searchclear);
		mBackSearch=(ImageButton) findViewById(R.id.find_friend_back_search_button);
		mSearchFriendIndex=(ImageButton) findViewById(R.id.find_friend_key_button);
		mSearchFriend=(ImageButton) findViewById(R.id.find_friend_key_search_button);
		mTitleLayout=(RelativeLayout) findViewById(R.id.find_friend_title_layout);

		mCityPopupWindow =new PopupWindow(this);
		mSexPopupWindow=new PopupWindow(this);
	}

	@SuppressLint("InflateParams") private void initData(){
		// Load-more stays off until a page with rows arrives; the success handler turns it on and
		// off after that.
		mFindFriendListView.setPullLoadEnable(false);
		
		mFindFriendListAdapter=new FindFriendListAdapter(this, mFindFriendList,R.layout.view_find_friend_item);
		mFindFriendListView.setAdapter(mFindFriendListAdapter);
	}
	
	private void registListener() {
		mFindFriendListView.setXListViewListener(this);
		mCityLayout.setOnClickListener(this);
		mSexLayout.setOnClickListener(this);
		mBackIndex.setOnClickListener(this);
		mSearchFriendIndex.setOnClickListener(this);
		mSearchFriend.setOnClickListener(this);
		mBackSearch.setOnClickListener(this);
		mSearchClear.setOnClickListener(this);
		mSearchEditText.addTextChangedListener(mTextChangeListener);
		// The title comes from the "searchType" extra when present; otherwise a default title is
		// set.
		if (getIntent().getStringExtra("searchType")!=null) {
			titleText.setText(getIntent().getStringExtra("searchType"));
		}else{
			titleText.setText("找关注");
		}
	}

	@Override
	public void onRefresh() {
		// A refresh always restarts at page 1 and stores the trimmed keyword, so a box that holds
		// only spaces searches with an empty nickname.
		page=1;
		mLastKeyword = mSearchEditText.getText().toString().trim();
		loadFindPartnerListViewData(mLastKeyword);
	}
	
	@Override
	public void onLoadMore() {
		// page is not reset here, and mLastKeyword is used instead of the current box text, so
		// text typed without pressing search does not change the pages being appended.
		loadFindPartnerListViewData(mLastKeyword);
	}

	// 找关注数据加载
	private void loadFindPartnerListViewData(String mUserCode) {
		// 城市
		String cityText = mCityText.getText().toString();
		// A label equal to the first CITY_ITEMS entry means no city filter. Any other label,
		// including a name set by onActivityResult, is sent trimmed as the city.
		if ("城市不限".equals(cityText)) {
			mCity="";
		}else{
			mCity = mCityText.getText().toString().trim();
		}
		// 性别
		String sexText = mSexText.getText().toString();
		if ("性别不限".equals(sexText)) {
			mSex="";
		} else if ("男性".equals(sexText)) {
			mSex = "男";
		} else if ("女性".equals(sexText)) {
			mSex = "女";
		}
		// "partner" and "codeid" are fixed, and the keyword goes in "nickname". A JSONException is
		// only printed, and the request is still sent with the fields put before it.
		JSONObject params = new JSONObject();
		try {
			params.put("partner", "是");
			params.put("city", mCity);
			params.put("sex", mSex);
			params.put("codeid", "");
			params.put("page", page);
			params.put("nickname",mUserCode);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// The call returns at once; the list is updated later in mFindFriendListViewHandler.
		applicationEx.getServiceHelper().getMyService().findFriend(mFindFriendListViewHandler, params);
	}
	
	private ValidationHttpResponseHandler mFindFriendListViewHandler = new ValidationHttpResponseHandler() {

		@Override
		public void onFailure(int statusCode, String strMsg, String responseString) {
			super.onFailure(statusCode, strMsg, responseString);
			// isDestroy keeps the toast and view updates from running once the activity is gone.
			if (!isDestroy) {
				toast(strMsg);
				// 停止刷新
				mFindFriendListView.refreshComplete();
				changeSearchState(SearchState.INPUT);
			}
		}

		@Override
		public void onSuccess(int statusCode, String responseString) {
			// Any exception, such as a parse failure, is only printed, and the list keeps its
			// previous rows.
			try {
				super.onSuccess(statusCode, responseString);
				if (!isDestroy) {
					// 停止刷新
					mFindFriendListView.refreshComplete();
					FindFriendListVO mFindFriendDto = FindFriendListVO.parse(new JSONObject(responseString));
					changeSearchState(SearchState.INPUT);
					if (mFindFriendDto.getResult().OK()) {
						// 接收数据集合的大小
						int size = mFindFriendDto.getFindFriendDtos().size();
						// Example: a refresh returns 10 rows, so the list is replaced, page goes
						// from 1 to 2 and load-more turns on. A later load returns 0 rows, so
						// nothing is appended, page stays 2 and load-more turns off.
						if (page == 1) {
							mFindFriendList.clear();
						}
						
						mFindFriendList.addAll(mFindFriendDto.getFindFriendDtos());
						if (size != 0) {
							page++;
							mFindFriendListView.setPullLoadEnable(true);
						} else {
							mFindFriendListView.setPullLoadEnable(false);
						}
						mFindFriendListAdapter.notifyDataSetChanged();
					}

					if (mFindFriendListAdapter.getCount() == 0) {
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	};
	//显示搜索条
	private  void showSearchBar(){
		mTitleLayout.setVisibility(View.GONE);
		mSearchLayout.setVisibility(View.VISIBLE);
		mSearchClear.setVisibility(View.GONE);
	}
	
	/**
	 * INPUT shows the clear button when the box has text but never hides it. SEARCH hides it while
	 * a search request is on its way.
	 */
	public void changeSearchState(SearchState searchState){
		switch (searchState) {
		case INPUT:
			if (!mSearchEditText.getText(). toString().equals("")) {
				mSearchClear.setVisibility(View.VISIBLE);
			}
			break;
		case SEARCH:
			mSearchClear.setVisibility(View.GONE);
			break;
		}
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			// Request code 20 matches the startActivityForResult call in initPopWindow. When data
			// is null, for example when selection is cancelled, the city label and list stay as
			// they were.
			case 20:
				if(data!=null){
					String city = data.getStringExtra("city");
					mCityText.setText(city);
					// Scrolls back to the top before refreshing, so the restarted page 1 is seen
					// from its start.
					mFindFriendListView.setSelectionAfterHeaderView();
					mFindFriendListView.autoRefresh();
				}
				break;
	
			default:
				break;
		}
	}
	
	/**
	 * The content view and adapter are rebuilt on each call, while the same PopupWindow object is
	 * reused per filter. The width matches the anchor view, and being focusable and
	 * outside-touchable lets a tap outside close it.
	 */
	@SuppressLint("InflateParams") private void initPopWindow(final PopupWindow popupWindow, final String[] items, final TextView mText, View view) {
		LinearLayout tatsetLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.popupwindow_listview, null);
		ListView lv = (ListView) tatsetLayout.findViewById(R.id.courseConditon_listview);
		CourseSpinnerAdapter<String> adapter = new CourseSpinnerAdapter<String>(items, this, true);
		lv.setAdapter(adapter);
		popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.v4_light_gray_bg_color));
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setWidth(view.getWidth());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setContentView(tatsetLayout);
		popupWindow.showAsDropDown(view);

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The keyword is cleared before refreshing, so a filter change reloads without any
				// nickname.
				mSearchEditText.setText("");
				if (items[position].equals("选择城市")) {
					Intent mIntent = new Intent(FindFriendActivity.this,CitySelectActivity.class);
					startActivityForResult(mIntent, 20);
				} else {
					mText.setText(items[position]);
					mFindFriendListView.setSelectionAfterHeaderView();
					mFindFriendListView.autoRefresh();
				}
				// Closes the drop-down in both branches, including when the city screen is
				// started.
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
			mSearchEditText.setText("");
			break;
		case R.id.header_btn_searchclear:
			mSearchEditText.setText("");
			mSearchClear.setVisibility(View.GONE);
			break;
		case R.id.find_friend_key_search_button:
			// An empty box does nothing. The text is not trimmed here, so spaces pass this check,
			// but onRefresh trims them to an empty keyword.
			if (!mSearchEditText.getText().toString().equals("")) {
				changeSearchState(SearchState.SEARCH);
				mFindFriendListView.setSelectionAfterHeaderView();
				mFindFriendListView.autoRefresh();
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
	
	/**
	 * Shows the clear button whenever the box has text and hides it when the box is empty, on
	 * every edit.
	 */
	private TextWatcher mTextChangeListener = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			if (!mSearchEditText.getText(). toString().equals("")) {
				mSearchClear.setVisibility(View.VISIBLE);
			}else{
				mSearchClear.setVisibility(View.GONE);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};
	/**
	 * While the search bar is visible, Back closes it, clears the text and returns true without
	 * passing the key on. Otherwise the default handling runs.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result=true;
		if (keyCode==KeyEvent.KEYCODE_BACK) {
			if (mSearchLayout.getVisibility()==View.VISIBLE) {
				mTitleLayout.setVisibility(View.VISIBLE);
				mSearchLayout.setVisibility(View.GONE);
				mSearchClear.setVisibility(View.GONE);
				mSearchEditText.setText("");
			}else{
				result= super.onKeyDown(keyCode, event);
			}
		}else{
			result= super.onKeyDown(keyCode, event);
		}
		return result;
	}

	/**
	 * Renders mFindFriendList by reference. getItem and getItemId return fixed values, and
	 * isEnabled is false for every row, so row taps are handled by the listener on each row's root
	 * layout set in getView.
	 */
	public class FindFriendListAdapter extends BaseAdapter{

		private LayoutInflater listContainer;
		private Context mContext;
		private ArrayList<FindFriendVO> listItems;
		private int itemViewResource;

		public FindFriendListAdapter(Context context, ArrayList<FindFriendVO> data, int resource) {
			super();
			this.mContext=context;
			listContainer =LayoutInflater.from(mContext);
			this.itemViewResource = resource;
			this.listItems =data;
		}

		@Override
		public int getCount() {
			return listItems.size();
		}
		
		@Override
		public boolean isEnabled(int position) {
			return false;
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
			// A new row is inflated and its views cached in a ListItemView tag; a recycled row
			// reuses that tag.
			if (convertView == null) {
				convertView =listContainer.inflate(itemViewResource, null);
				listItemView = new ListItemView();
				listItemView.find_partner_item_root_layout=(LinearLayout)convertView.findViewById(R.id.find_friend_item_root_layout);
				listItemView.find_partner_user_icon = (ImageView) convertView.findViewById(R.id.find_friend_user_icon);
				listItemView.find_partner_user_name = (TextView) convertView.findViewById(R.id.find_friend_user_name);
				listItemView.find_partner_user_sex = (ImageView) convertView.findViewById(R.id.find_friend_user_sex);
				listItemView.find_partner_user_city = (TextView) convertView.findViewById(R.id.find_friend_user_city);
				listItemView.find_partner_user_age = (TextView) convertView.findViewById(R.id.find_friend_user_age);
				listItemView.find_partner_user_autograph = (TextView) convertView .findViewById(R.id.find_friend_user_autograph);
				convertView.setTag(listItemView);
			} else {
				listItemView = (ListItemView) convertView.getTag();
			}
			final FindFriendVO listItem=listItems.get(position);
			listItemView.find_partner_user_name.setText(listItem.getName());
			
			// Any sex value other than "男", including an empty one, gets the woman icon.
			if (listItem.getSex().equals("男")) {
				listItemView.find_partner_user_sex.setBackgroundResource(R.drawable.activity_char_room_logo_man);
			}else{
				listItemView.find_partner_user_sex.setBackgroundResource(R.drawable.activity_char_room_logo_woman);
			}
			
			GlideUtil.loadRoundUserAvatar(mContext,listItem.getSex(),listItem.getPicurl(),listItemView.find_partner_user_icon);
			listItemView.find_partner_user_city.setText(listItem.getCity());
			listItemView.find_partner_user_age.setText(listItem.getAge()+"岁");
			listItemView.find_partner_user_autograph.setText(listItem.getDeclaration());
			
			// A fresh listener is set on each bind and captures this row's item, so a recycled
			// view opens the user now shown in it.
			listItemView.find_partner_item_root_layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					PersonalHomePageActivity.launchActivity(mContext,listItem.getUserid());
				}
			});
			return convertView;
		}
		
		class ListItemView{
			LinearLayout find_partner_item_root_layout;
			ImageView find_partner_user_icon;
			TextView find_partner_user_name;
			ImageView find_partner_user_sex;
			TextView find_partner_user_city;
			TextView find_partner_user_age;
			TextView find_partner_user_autograph;

		}
	}

	public static void launchActivity(Context context){
		Utils.jumpUI(context,FindFriendActivity.class);
	}
}
