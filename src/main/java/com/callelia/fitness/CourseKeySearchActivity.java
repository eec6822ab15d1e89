/*
 * Runs a keyword search screen for courses and foods, with paged results and a saved search
 * history. A search from the button or a history row resets the result list and asks applicationEx
 * for page 1. The handler in searchCourseByKeyWord appends each page to courseDtos and stores the
 * list state as an Integer tag on courseLv. Scrolling onto the footer while that state is 1
 * requests the next page. History is an in-memory list of at most 20 keywords, saved to shared
 * preferences as one joined string. Tapping a result fetches the full record by id and opens
 * CourseInfoActivity.
 */
package com.callelia.fitness;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.callelia.fitness.json.menu.CourseListDto;
import com.callelia.fitness.json.menu.CoursesDto;
import com.callelia.fitness.util.BitmapManager;
import com.callelia.fitness.util.SharedPreferencesUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.wheel.widget.adapters.ListCourseAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CourseKeySearchActivity extends BaseActivity implements View.OnClickListener{

	/**
	 * Extra key for the launch tag; onCreate reads it into intentTag when the intent has extras.
	 */
	public static final String INTENT_KEY = "tag";
	public static final String INTENT_TAG1 = "search";// 正常启动标签
	public static final String INTENT_TAG2 = "record";// 从记录启动标签

	private CourseKeySearchActivity mThis = this;

	private SharedPreferencesUtil spu;

	private BitmapManager bitmapManager;

	private int page = 1;
	private CoursesDto course;

	private Drawable xxDrawable;

	/**
	 * Serialized history as stored in preferences, e.g. keywords "a" and "b" are held as "a#%#b".
	 */
	private String histroyKey;
	private final static String SPLIT_CHAR = "#%#";
	/**
	 * History in insertion order, oldest at index 0; onClick keeps it at no more than 20 entries.
	 */
	private List<String> keyWords = new ArrayList<String>();
	private List<CoursesDto> courseDtos = new ArrayList<CoursesDto>();

	private ListCourseAdapter courseAdapter;
	private ListWordsAdapter adapter;

	private EditText keyEt;
	private ImageButton searchBtn;
	private ListView courseLv;
	private ListView searchRecordLv;

	private TextView lv_foot_more;  //加载显示状态
	private ProgressBar lv_foot_progress;  //进度条
	private View lv_footer; //脚部组件
	/**
	 * Array shared with ListCourseAdapter; index 0 holds the current scroll state of courseLv.
	 */
	private int[] mBusy;//ListView中组件状态
	/**
	 * Index of the last visible row, set in onScroll; it equals courseDtos.size() when the footer
	 * row is visible.
	 */
	private int lastItem;

	private CourseKeySearchActivity mContext;
	private String intentTag;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coursekeysearch);
		bitmapManager = new BitmapManager();
		mContext = this;
		spu = new SharedPreferencesUtil(mThis, "course_key_histroy");

		Bundle bundle = getIntent().getExtras();
		 if(!Utils.isEmpty(bundle)){
			 intentTag = bundle.getString(INTENT_KEY);
		 }

		// Read before initView, which parses this string into keyWords.
		histroyKey = spu.getSPValue("key_histroy", null).toString();
		initView();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("菜品关键字搜索页");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("菜品关键字搜索页");
		MobclickAgent.onPause(this);
	}

	private void initView(){
		Button backBtn = (Button) findViewById(R.id.act_coursekeysearch_back_btn);
		backBtn.setOnClickListener(this);

		xxDrawable = getResources().getDrawable(R.drawable.xx_btn_state);

		keyEt = (EditText) findViewById(R.id.act_coursekeysearch_key_et);
		keyEt.addTextChangedListener(keyTw);
		keyEt.setOnTouchListener(keyEtXX);
		keyEt.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

		searchBtn = (ImageButton) findViewById(R.id.act_coursekeysearch_search_btn);
		searchBtn.setOnClickListener(this);

		mBusy = new int[3];
		mBusy[0] = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;

		//初始化脚部组件
		lv_footer = getLayoutInflater().inflate(R.layout.listview_footer, null);
		lv_foot_more = (TextView)lv_footer.findViewById(R.id.listview_foot_more);
		lv_footer.setOnClickListener(null);
		lv_foot_progress = (ProgressBar)lv_footer.findViewById(R.id.listview_foot_progress);

		courseLv = (ListView) findViewById(R.id.act_coursekeysearch_data_lv);
		// The footer is added before setAdapter, which older Android versions require for footer
		// views.
		courseLv.addFooterView(lv_footer);
		courseAdapter = new ListCourseAdapter(courseDtos, mThis, imageLoader, loadOptions,mBusy);
		courseLv.setAdapter(courseAdapter);
		courseLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// 点击脚部组件时没有对应的菜品
				if(position >= courseDtos.size()){
					return;
				}
				getCourseById(courseDtos.get(position).getId(), courseDtos.get(position).getFlag());
			}
		});

		courseLv.setOnScrollListener(new AbsListView.OnScrollListener() {

			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// 列表数据状态：1 可加载更多，2 加载中，3 已全部加载，4 无数据
				int lvDataState = 1;
				if(mThis.courseLv.getTag() != null){
					lvDataState = (Integer) mThis.courseLv.getTag();
				}

				// With 10 results loaded, the footer is position 10; once it is visible lastItem
				// is 10. The tag is set to 2 before the request, so further scroll events cannot
				// start a second load while one is pending.
				if(mContext.lastItem == mThis.courseDtos.size() && lvDataState == 1){
					mThis.courseLv.setTag(Integer.valueOf(2));
					mThis.lv_foot_more.setText(R.string.load_ing);
					mThis.lv_foot_progress.setVisibility(View.VISIBLE);

					++page;
					mThis.searchCourseByKeyWord(mThis.keyEt.getText().toString().trim(), page);

				}

				// Adapter rows are refreshed only when scrolling stops, so they can use the stored
				// state.
				mThis.mBusy[0] = scrollState;
				if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE){
					mThis.courseAdapter.notifyDataSetChanged();
				}
			}

			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				mContext.lastItem = (firstVisibleItem + visibleItemCount -1);

			}
		});

		searchRecordLv = (ListView) findViewById(R.id.act_coursekeysearch_words_lv);

		// Rebuilds keyWords from the joined string; with no saved history the list stays empty.
		if(!Utils.isEmpty(histroyKey)){
			keyWords = Utils.convertArray(Utils.stringIntoArray(histroyKey, SPLIT_CHAR));
		}
		adapter = new ListWordsAdapter();
		searchRecordLv.setAdapter(adapter);
		searchRecordLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				keyEt.setText(keyWords.get(position));
				searchRecordLv.setVisibility(View.GONE);
				courseLv.setVisibility(View.VISIBLE);
				Utils.hideInput(mContext, keyEt);
				courseDtos.clear();
				courseAdapter.notifyDataSetChanged();
				lv_foot_more.setText(R.string.load_ing);
				lv_foot_progress.setVisibility(View.VISIBLE);
				// Unlike the search button, a history tap does not reorder or save the history.
				page = 1;
				searchCourseByKeyWord(keyWords.get(position), 1);

			}
		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.act_coursekeysearch_back_btn:
			finish();
			break;

		case R.id.act_coursekeysearch_search_btn://搜索
			String keyWord = keyEt.getText().toString().trim();
			if(!Utils.isEmpty(keyWord)){
				Utils.hideInput(mContext, keyEt);
				searchRecordLv.setVisibility(View.GONE);
				courseLv.setVisibility(View.VISIBLE);

				// Duplicates are not added again. A 21st distinct keyword drops the oldest entry
				// at index 0 before it is appended.
				if(!Utils.listContains(keyWord, keyWords)){
					if(keyWords.size() == 20){
						keyWords.remove(0);
					}
					keyWords.add(keyWord);
				}
				// History is saved on every successful search, even when the list did not change.
				histroyKey = arrayIntoString(keyWords, SPLIT_CHAR);
				spu.saveSPValue("key_histroy", histroyKey);
				courseDtos.clear();
				courseAdapter.notifyDataSetChanged();
				lv_foot_more.setText(R.string.load_ing);
				lv_foot_progress.setVisibility(View.VISIBLE);
				page = 1;
				searchCourseByKeyWord(keyWord, 1);
			}else{
				Toast.makeText(mThis, "请输入关键字", Toast.LENGTH_SHORT).show();
			}
			break;

		default:
			break;
		}

	}

	/**
	 * 将数组转为字符串，separation：分隔符
	 */
	private String arrayIntoString(List<String> lists, String separation){

		// Appends the separator after every item, then strips the trailing one: ["a","b"] becomes
		// "a#%#b#%#", then three characters are removed to give "a#%#b". An empty list gives ""
		// and so does null.
		StringBuilder sb = new StringBuilder();
		if(lists != null){
			for (int i = 0; i < lists.size(); i++) {
				sb.append(lists.get(i)).append(separation);

			}
			if(sb.toString().endsWith(separation)){
				for (int i = 0; i < separation.length(); i++) {
					sb.deleteCharAt(sb.length()-1);
				}
			}
			return sb.toString();
		}else{
			return "";
		}
	}

	private TextWatcher keyTw = new TextWatcher() {

		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			String str = keyEt.getText().toString().trim();
			if(!Utils.isEmpty(str)){
				if(!Utils.isEmpty(keyWords)){
					for (int i = 0; i < keyWords.size(); i++) {
						keyWords.get(i).contains(str);
					}
				}
			}else{
				// When the trimmed text is empty, any right-hand drawable is removed from the
				// field.
				keyEt.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			}
		}

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		public void afterTextChanged(Editable s) {

		}
	};

	/**
	 * Any touch on the field shows the history list and hides the results. The history is reloaded
	 * from preferences first, so the list matches what is stored.
	 */
	private View.OnTouchListener keyEtXX = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			boolean flag = false;
			keyEt.setFocusable(true);
			searchRecordLv.setVisibility(View.VISIBLE);
			histroyKey = spu.getSPValue("key_histroy", null).toString();
			Log.i("tag", "histroyKeyassss=="+histroyKey);
			if(!Utils.isEmpty(histroyKey)){
				keyWords = Utils.convertArray(Utils.stringIntoArray(histroyKey, SPLIT_CHAR));
			}
			courseLv.setVisibility(View.GONE);
			int curX = (int) event.getX();
			// E.g. with a 400 px wide field, a touch at x above 362 clears non-empty text. The
			// event is then passed to the field with input type TYPE_NULL, the old type is
			// restored, and the listener returns true to consume the touch.
			if(curX > v.getWidth()-38 && !Utils.isEmpty(keyEt.getText().toString().trim())){//点击输入框右侧38像素内则清空输入
				keyEt.setText("");
				int cacheInputType = keyEt.getInputType();
				keyEt.setInputType(InputType.TYPE_NULL);
				keyEt.onTouchEvent(event);
				keyEt.setInputType(cacheInputType);
				flag = true;

			}
			return flag;
		}
	};

	private class ListWordsAdapter extends BaseAdapter{

		public int getCount() {
			return keyWords.size();
		}

		public Object getItem(int position) {
			return keyWords.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// Each row is inflated fresh; convertView is not reused.
			View itemView = LayoutInflater.from(mThis).inflate(R.layout.view_keywords_item, null);
			TextView keyWordTv = (TextView) itemView.findViewById(R.id.view_keyword_item_tv);
			keyWordTv.setText(keyWords.get(position));

			return itemView;
		}

	}

	/**
	 * 输入关键字查询菜品
	 */
	private void searchCourseByKeyWord(String keyWord, int page){
		// The Handler is created on the calling UI thread, so handleMessage can update views
		// directly.
		applicationEx.getCourseByKeyWord(this, new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				List<CoursesDto> cDto = new ArrayList<CoursesDto>();
				Log.i("tag", "msg==="+msg);
				if(msg.what == 0){//数据获取成功

					cDto = CourseListDto.parse(msg.obj.toString()).getmCoursesDtos();
					// Pages hold 10 items. A full page means more may exist (state 1). A shorter
					// page, e.g. 7 items, marks the list fully loaded (state 3).
					if(cDto.size() == 10){
						courseLv.setTag(Integer.valueOf(1));
						lv_foot_more.setText(R.string.load_more);
					}else if(cDto.size() < 10){
						courseLv.setTag(Integer.valueOf(3));
						lv_foot_more.setText(R.string.load_full);
					}

					courseDtos.addAll(cDto);
					courseAdapter.notifyDataSetChanged();
					// The history adapter is refreshed too, because a search may have added a
					// keyword.
					adapter.notifyDataSetChanged();
				}else{
					// Only a failed next-page load (state 2) is rolled back. If page 3 fails, page
					// goes back to 2, so the next scroll asks for page 3 again.
					if(Integer.valueOf(2).equals(courseLv.getTag())){
						courseLv.setTag(Integer.valueOf(1));
						lv_foot_more.setText(R.string.load_more);
						mThis.page--;
					}
					Toast.makeText(mThis, msg.obj.toString(), 0).show();
				}

				// An empty result list overrides the states above with state 4, whether the
				// request succeeded or failed.
				if(courseAdapter.getCount() == 0){
					courseLv.setTag(Integer.valueOf(4));
					lv_foot_more.setText(R.string.load_empty);
				}

				//隐藏进度条
				lv_foot_progress.setVisibility(View.GONE);
			}

		}, keyWord, page);
	}

	/**
	 * 根据CourseId/FoodId查询课程
	 */
	private void getCourseById(String courseId, String flag){
		// The dialog is dismissed after whichever message the handler receives.
		final ProgressDialog pd = Utils.customProgressDialog(this, "正在查询...");
		Handler mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case 0:
					course = CoursesDto.parse(msg.obj.toString());
					if(course != null){
						Intent intent = new Intent();
						intent.putExtra("course", course);
						intent.setClass(mThis, CourseInfoActivity.class);
						startActivity(intent);
					}else{
						Toast.makeText(mThis, "获取失败", Toast.LENGTH_SHORT).show();
					}
					break;
				case 1:
					Toast.makeText(mThis, "获取失败", Toast.LENGTH_SHORT).show();
					break;

				default:
					break;
				}
				pd.dismiss();
			}
		};

		// Only the flag "food" calls getFood; a null or any other flag calls getCourse.
		if(flag == null){
			applicationEx.getCourse(this, mHandler, courseId);
		}else{
			if(flag.equals("food")){
				//食物查询
				applicationEx.getFood(this, mHandler, courseId);
			}else{
				//课程查询
				applicationEx.getCourse(this, mHandler, courseId);
			}
		}
	}
}
