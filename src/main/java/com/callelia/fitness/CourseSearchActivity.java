/*
 * Shows a two-pane course browser: a category list chooses what the right-hand list loads, and a
 * keyword box replaces that list with search results. Requests go through applicationEx with a
 * Handler, and the handlers parse the JSON reply, then replace or extend courseDtos. Paging state
 * is kept as an Integer tag on courseLv: 1 means more can load, 2 is set while a request is out, 3
 * means no more pages, and 4 means empty. Scrolling onto the footer while the tag is 1 raises page
 * and asks for the next page. Tapping a row fetches that course and opens CourseInfoActivity.
 */
package com.callelia.fitness;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.callelia.fitness.db.FavoriteCourseModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.json.menu.CourseListDto;
import com.callelia.fitness.json.menu.CoursesDto;
import com.callelia.fitness.util.BitmapManager;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.wheel.widget.adapters.CourseSpinnerAdapter;
import com.callelia.fitness.view.wheel.widget.adapters.ListCourseAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CourseSearchActivity extends BaseActivity implements View.OnClickListener{
	
	private Context 		mContext;	
	private UserModel 		currentUser;
	
	private ListView		classifyLv,courseLv;
	
	private Button			barBtn;
	private EditText		mSearchEdit;
	private View 			lv_footer;
	private TextView		lv_foot_more;
	private ProgressBar		lv_foot_progress;
	
	private BitmapManager	bitmapManager;
	private ListCourseAdapter courseAdapter;
	
	private Handler handler;
	
	/**
	 * Only index 0 is written, holding the latest scroll state; this same array object is handed
	 * to ListCourseAdapter.
	 */
	private int[] mBusy;
	/**
	 * Index of the last visible list position, footer included, recomputed on every scroll
	 * callback.
	 */
	private int lastItem;
	private String classifyStr;
	/**
	 * Non-null while keyword results are shown, so scroll paging calls searchCourseByKeyWord;
	 * refreshCourseList sets it back to null.
	 */
	private String searchKey;
	/**
	 * 1-based page of the latest request; the handlers treat a reply of exactly 10 rows as a full
	 * page.
	 */
	private int page=1;
	private int selected = 0;
	private boolean isOpen = true;
	
	private String[] classifys;
	
	private ClassifyAdatpter classifyAdatpter;
	
	/**
	 * Rows from the latest category reply, before they are appended to courseDtos.
	 */
	private List<CoursesDto> returnData;
	/**
	 * Backing list of courseAdapter; it is cleared on refresh or new search and grows by one page
	 * per reply.
	 */
	private List<CoursesDto> courseDtos = new ArrayList<CoursesDto>();
	private PopupWindow popupWindow;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_course_search);
		initList();
		bitmapManager = new BitmapManager();
		mContext = this;
		// Created in onCreate on the main thread, so replies run on the UI thread and may touch
		// the views.
		handler = getHandler();
		currentUser = applicationEx.getCurrentUser();
		classifys = getResources().getStringArray(R.array.classify);
		
		
		// Must come after handler, currentUser and classifys are set, because initView sends the
		// first category request and builds the adapter that reads classifys.
		initView();
	}
	private void initList() {
		returnData = new ArrayList<CoursesDto>();
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("菜品搜索页");
		MobclickAgent.onResume(this);//统计页面
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("菜品搜索页");
		MobclickAgent.onPause(this);//统计页面
	}
	
	private void initView() {
		
		ImageButton searchBtn = (ImageButton) findViewById(R.id.act_recordCal_commit_btn);
		searchBtn.setOnClickListener(this);
		Button backBtn = (Button) findViewById(R.id.act_courseSearch_back_btn);
		backBtn.setOnClickListener(this);
		
		classifyLv = (ListView) findViewById(R.id.act_courseSearch_condition_lv);
		classifyAdatpter = new ClassifyAdatpter();
		
		classifyLv.setAdapter(classifyAdatpter);
		
		classifyLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The selection is stored before notifyDataSetChanged so that getView repaints the
				// highlight on the new row.
				selected = position;
				classifyStr=classifys[selected];
				classifyAdatpter.notifyDataSetChanged();
				refreshCourseList();	
				mSearchEdit.setText("");
			}
		});
			
		mSearchEdit = (EditText) findViewById(R.id.act_coursekeysearch_key_et);
		barBtn = (Button) findViewById(R.id.act_courseSearch_bar_btn);
		barBtn.setOnClickListener(this);
		//初始化控件
		lv_footer = this.getLayoutInflater().inflate(R.layout.listview_footer,null);
		lv_foot_more =  (TextView) lv_footer.findViewById(R.id.listview_foot_more);
		lv_foot_progress = (ProgressBar)lv_footer.findViewById(R.id.listview_foot_progress);
		
		// The empty listener makes the footer consume its own taps, so the list's item listener,
		// which indexes courseDtos by position, does not run for it.
		lv_footer.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			}
		});
		
		courseLv = (ListView) findViewById(R.id.act_courseSearch_data_lv);
		// The footer is added before setAdapter, which older Android versions require.
		courseLv.addFooterView(lv_footer);
		
		mBusy = new int[3];
		mBusy[0] = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
		
		// The first load uses this fixed category string with page 1, not an entry read from
		// classifys.
		classifyStr = "主食";
		getCourseDataByCondition();
		
		lv_foot_more.setText("正在加载");
		lv_foot_progress.setVisibility(View.VISIBLE);
		
		courseAdapter = new ListCourseAdapter(courseDtos, mContext,imageLoader,loadOptions,mBusy);
		courseLv.setAdapter(courseAdapter);
		courseLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The position indexes courseDtos directly; the row's flag chooses a food or a
				// course lookup.
				getCourseById(courseDtos.get(position).getId(),courseDtos.get(position).getFlag());
			}
		});
		
		courseLv.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				
				// A missing tag counts as 1, so paging can start before any reply has set the tag.
				int lvDataState = 1;
				if (courseLv.getTag() != null) {
					lvDataState = (Integer) courseLv.getTag();
				}
				
				// 数据已经全部加载，或数据为空时，或正在加载，不处理滚动事件
				if (lastItem == courseDtos.size() && lvDataState == 1) {
					Log.i("tag", "getCourseDataByCondition()");
					courseLv.setTag(2);
					lv_foot_more.setText(R.string.load_ing);
					lv_foot_progress.setVisibility(View.VISIBLE);
					page = page+1;
					if (searchKey != null) {
						searchCourseByKeyWord(searchKey, page);
					} else {
						getCourseDataByCondition();
					}
				}
				// The scroll state is written in place, so any reference the adapter keeps to
				// mBusy sees it.
				mBusy[0] = scrollState;
				switch (scrollState) {
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					// 停止滚动时刷新列表
					courseAdapter.notifyDataSetChanged();
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					break;
				}
				
			}
			public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
				// 计算最后可见条目的索引
				lastItem = firstVisibleItem + visibleItemCount - 1;

			}
		});
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.act_courseSearch_back_btn:
			onBackPressed();
			break;
		case R.id.act_recordCal_commit_btn:
			// Only a non-blank, trimmed keyword starts a search; the reset mirrors
			// refreshCourseList but sets tag 1 and keeps a searchKey.
			if(!mSearchEdit.getText().toString().trim().equals("")){
				page = 1;
				courseDtos.clear();
				courseAdapter.notifyDataSetChanged();
				lv_foot_progress.setVisibility(View.VISIBLE);
				lv_foot_more.setText(R.string.load_ing);
				courseLv.setTag(1);
				searchKey = mSearchEdit.getText().toString().trim();
				searchCourseByKeyWord(searchKey,page);
				// getCurrentFocus can return null when no view has focus; the resulting
				// NullPointerException is a RuntimeException and is caught here.
				try {
					InputMethodManager m = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					m.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}else{
				Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.act_courseSearch_bar_btn:
			if (isOpen) {
				classifyLv.setVisibility(View.GONE);
				isOpen = false;
			    barBtn.setBackgroundResource(R.drawable.turn_right_btn);
			} else {
				classifyLv.setVisibility(View.VISIBLE);
				// The adapter is attached again when the category pane reopens.
				classifyLv.setAdapter(classifyAdatpter);
				isOpen = true;
				barBtn.setBackgroundResource(R.drawable.turn_left_btn);
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onBackPressed() {
		// finish runs after the default back handling.
		super.onBackPressed();
		finish();
	}
	
	
	/**
	 * Shows str as a drop-down under the given button, as wide as that button. Picking an entry
	 * writes it onto the button, reloads page 1 of the category list, then dismisses and drops the
	 * popup.
	 */
	private void showPop(final Button view,
			final String[] str) {
		LinearLayout tatsetLayout = (LinearLayout) LayoutInflater.from(
				mContext).inflate(R.layout.popupwindow_listview, null);
		final ListView lv = (ListView) tatsetLayout
				.findViewById(R.id.courseConditon_listview);

		
		final CourseSpinnerAdapter<String> adapter = new CourseSpinnerAdapter<String>(
				str, mContext, true);
		lv.setAdapter(adapter);
		popupWindow = new PopupWindow(mContext);
		popupWindow.setBackgroundDrawable(getResources().getDrawable(
				android.R.color.transparent));
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setWidth(view.getWidth());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setContentView(tatsetLayout);
		if (!popupWindow.isTouchable())
			view.setBackgroundResource(R.drawable.condition_btn_shape_normal);
		popupWindow.showAsDropDown(view);

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position,
					long id) {
				view.setText(str[position]);

				
				refreshCourseList();
		

				popupWindow.dismiss();
				popupWindow = null;
			}
		});
	}
	
	/**
	 * 根据针线程返回的数据进行刷新视图
	 */
	private Handler getHandler() {
		// A reply with what 0 carries a JSON string; any other what marks the list as having no
		// more pages. When the adapter then reports no rows, tag 4 overrides either outcome.
		return new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				Log.i("tag","msg=="+msg);
				if (msg.what == 0) {
					CourseListDto mCourseListDto = CourseListDto.parse(msg.obj.toString());
					returnData = mCourseListDto.getmCoursesDtos();
					// Example: 10 rows give tag 1 and a load-more footer, while 7 rows give tag 3,
					// a full footer and a hidden spinner.
					if (returnData.size() == 10) {
						courseLv.setTag(1);
						lv_foot_more.setText(R.string.load_more);
					} else if (returnData.size() < 10) {
						courseLv.setTag(3);
						lv_foot_more.setText(R.string.load_full);
						lv_foot_progress.setVisibility(View.GONE);
					}
					// For page 1 the old rows are dropped, so a refresh replaces the list instead
					// of appending to it.
					if(page == 1)
						courseDtos.clear();
					courseDtos.addAll(returnData);
				    courseAdapter.notifyDataSetChanged();
				}else{
					courseLv.setTag(3);
					lv_foot_more.setText(R.string.load_full);
					lv_foot_progress.setVisibility(View.GONE);
				}
				if (courseAdapter.getCount() == 0) {
					// 列表为空时显示无数据提示
					courseLv.setTag(4);
					lv_foot_more.setText(R.string.load_empty);
				}
			}
		};
	}

	/**
	 * 根据查询条件查询课程
	 */
	private void getCourseDataByCondition() {
			
		// The request uses the current page and classifyStr fields, and its reply reaches the
		// shared handler.
		applicationEx.getRecommendCourse(this, handler, currentUser,page, null, 0.0, classifyStr);
	}
	
	/**
	 * Reads one page of favourites from the database on a background thread, copies each into a
	 * CoursesDto, and posts the list as msg.obj to the given handler.
	 */
	private void loadDBData(final int page,final Handler handler){
		new Thread(){
			public void run(){
				Message msg = new Message();
				List<FavoriteCourseModel> loadCourses = new ArrayList<FavoriteCourseModel>();
				if(applicationEx.getDBService().getFavoriteCourseByPage(page)!=null){
					loadCourses = applicationEx.getDBService().getFavoriteCourseByPage(page);
				}
				List<CoursesDto> courseDtos = new ArrayList<CoursesDto>();
				// what is 0 when rows were found and 5 when the page is empty; obj is the list in
				// both cases.
				if(loadCourses.size()>0){
					msg.what = 0;
					for (FavoriteCourseModel favoriteCourseModel : loadCourses) {
						CoursesDto courseDto = new CoursesDto();
						courseDto.setCalories(favoriteCourseModel.getCal());
						courseDto.setId(favoriteCourseModel.getCourseId());
						courseDto.setName(favoriteCourseModel.getCourseName());
						courseDto.setPicurl(favoriteCourseModel.getPicUrl());
						courseDtos.add(courseDto);
					}
				}else{
					msg.what = 5;
				}
				msg.obj = courseDtos;
				handler.sendMessage(msg);
				super.run();
			}
		}.start();
	}
	
	/**
	 * 根据课程的id来获取相应的课程详情
	 * @param id
	 */
	private void getCourseById(String id,String flag){
		// A fresh Handler per call owns the progress dialog: what 0 parses the course and opens
		// CourseInfoActivity, and what 1 or a failed parse shows a toast.
		final ProgressDialog pd = Utils.customProgressDialog(this, "正在查询...");
		Handler mHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch(msg.what){
				case 0:
					CoursesDto course = CoursesDto.parse(msg.obj.toString());
					if(course!=null){
						Intent intent = new Intent();
						intent.putExtra(CourseInfoActivity.COURSE_KEY, (java.io.Serializable) course);
						intent.setClass(mContext, CourseInfoActivity.class);
						startActivity(intent);
					}else{
						Toast.makeText(mContext, "获取失败", Toast.LENGTH_SHORT).show();
					}
					break;
				case 1:
					Toast.makeText(mContext, "获取失败", Toast.LENGTH_SHORT).show();
					break;
				}
				// The dialog is dismissed after every message, whatever its what.
				pd.dismiss();
			}
		};
		// Only the flag "food" routes to getFood; null or any other flag routes to getCourse.
		if(flag==null){
			applicationEx.getCourse(this, mHandler, id);
		}else{
			if(flag.equals("food")){
				applicationEx.getFood(this, mHandler, id);
			}else{
				applicationEx.getCourse(this, mHandler, id);
			}
		}
	}
	
	/**
	 * The handler reads the final page parameter, so the page-1 clear depends on the page of this
	 * request, even if the page field changes before the reply.
	 */
	private void searchCourseByKeyWord(String keyWord,final int page){
		applicationEx.getCourseByKeyWord(this, new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				List<CoursesDto> result = new ArrayList<CoursesDto>();
				Log.i("tag", "msg==="+msg);
				if(msg.what==0){
					CourseListDto mCourseListDto = CourseListDto.parse(msg.obj.toString());
					result = mCourseListDto.getmCoursesDtos();
					if (result.size() == 10) {
						courseLv.setTag(1);
						lv_foot_more.setText(R.string.load_more);
					} else if (result.size() < 10) {
						courseLv.setTag(3);
						lv_foot_more.setText(R.string.load_full);
					}
					if(page == 1)
						courseDtos.clear();
					courseDtos.addAll(result);
				    courseAdapter.notifyDataSetChanged();
				}
				if (courseAdapter.getCount() == 0) {
					// 列表为空时显示无数据提示
					courseLv.setTag(4);
					lv_foot_more.setText(R.string.load_empty);
				}
				// The spinner is hidden after every reply, whether it succeeded or not.
				lv_foot_progress.setVisibility(View.GONE);
			}
			
		}, keyWord, page);
	}
	
	private void refreshCourseList(){
		// Resets paging, empties the rows and sets state 2 before asking for page 1 of the current
		// category.
		page = 1;
		// Clearing searchKey makes later scroll paging request categories instead of keywords.
		searchKey = null;
		courseDtos.clear();
		lv_foot_more.setText(R.string.load_ing);
		lv_foot_progress.setVisibility(View.VISIBLE);
		courseLv.setTag(2);
		courseAdapter.notifyDataSetInvalidated();
		getCourseDataByCondition();
	}
	
	
	/**
	 * Feeds the classifys strings to classifyLv, using the position as id. It inflates a new row
	 * on each call, painting the selected row white and the others with the state drawable.
	 */
	private class ClassifyAdatpter extends BaseAdapter {

		@Override
		public int getCount() {
			return classifys.length;
		}

		@Override
		public Object getItem(int position) {
			return classifys[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = LayoutInflater.from(mContext).inflate(R.layout.view_text, null);
			TextView text = (TextView) view.findViewById(R.id.view_text);
			text.setText(classifys[position]);
			if (position == selected) {
				view.setBackgroundColor(getResources().getColor(R.color.white));
			} else {
				view.setBackgroundResource(R.drawable.condition_item_btn_state);
			}
			return view;
		}
	}

}
