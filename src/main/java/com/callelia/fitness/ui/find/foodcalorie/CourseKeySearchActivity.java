/*
 * Provides a food search screen: the user types a keyword or taps a remembered one, and matching
 * nutrient records are fetched page by page from the find service into a result list. Recent
 * keywords are kept with new ones first, capped at twenty, and persisted as one string joined by
 * SPLIT_CHAR in the course_key_histroy preferences. Two lists share the screen and swap
 * visibility: the history list while editing, the result list while a search is shown. The result
 * list's tag holds the paging state, which the scroll listener and the response handler both read
 * and write. A search sequence number lets responses from superseded searches be dropped.
 */
package com.callelia.fitness.ui.find.foodcalorie;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.callelia.fitness.R;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.UserDayTaskModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.service.find.IFindService;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FitNutrientV4VO;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.SharedPreferencesUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.view.wheel.widget.adapters.ListCourseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Title: CourseKeySearchActivity.java
 * Description:历史记录(暂存20条)，关键字查询，组合后返回结果集合
 * 历史记录存储：一条记录，多个关键字以#%#做拼接，形成key_histroy 用course_key_histroy文件进行存储
 */
@SuppressLint("ViewHolder")
public class CourseKeySearchActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Upper bound on stored keywords; a new keyword arriving when the list already holds this many
	 * drops the last entry first.
	 */
	private static final int HISTROY_MAX_SIZE = 20;
	/**
	 * Rows requested per page; the response handler compares the returned count with this to
	 * decide whether more pages may exist.
	 */
	private static final int PAGE_SIZE = 20;
	/**
	 * Separator used to join keywords into the single stored string and to split it back into the
	 * list.
	 */
	private static final String SPLIT_CHAR = "#%#";
	/**
	 * 该参数作为区分进入进食记录的跳转（中心、食谱、查一查）
	 */
	public static final String INTENT_KEY = "tag";
	public static final String INTENT_FROM_RECIPE = "recipe";
	public static final String INTENT_FROM_FIND = "find";

	/**
	 * Static flag set to false on every init and again on destroy; this class only ever resets it.
	 */
	public static boolean isOnceCompleted = false;
	public static final String INTENT_FROM_CENTER = "center";
	public static final String INTENT_FROM_RECORD = "record";

	/*Title - start*/
	@BindView(R.id.act_back)
	TextView backBtn;
	/*Title - end*/
	/*Head - start*/
	/*关键字输入，清空按钮，查询按钮*/
	@BindView(R.id.act_coursekeysearch_key_layout)
	RelativeLayout searchLayout;
	@BindView(R.id.act_coursekeysearch_key_et)
	EditText keyEt;
	@BindView(R.id.act_coursekeysearch_key_cancle_btn)
	ImageButton cancleBtn;
	@BindView(R.id.act_coursekeysearch_search_tv)
	TextView searchTv;
	/*Head - end*/
	/*Content - start*/
	/*搜索记录以及内容显示*/
	@BindView(R.id.act_coursekeysearch_words_lv)
	ListView historyLv;
	@BindView(R.id.act_coursekeysearch_data_lv)
	ListView courseLv;
	/*筛选查询的KEY集合*/
	private List<String> keyWords = new ArrayList<String>();
	private ListWordsAdapter adapter;
	/*搜索记录以及内容显示 判断集合*/
	private ArrayList<FitNutrientV4VO> courseDtos = new ArrayList<FitNutrientV4VO>();
	private ListCourseAdapter courseAdapter;
	/*记录查询过的*/
	private String histroyKey;
	/*最近搜索*/
	@BindView(R.id.act_coursekeysearch_words_recently_tv)
	TextView searchHistoryRecentlyTv;
	/*清空历史记录按钮*/
	@BindView(R.id.act_coursekeysearch_words_clear_tv)
	TextView clearHistoryRecordsTv;
	/*Content - end*/
	/*数据接口，缓存数据*/
	private String cahcekey = "fit_v4_food_list";
	/*存储*/
	private SharedPreferencesUtil spu;
	/*进食记录上一个Activity的活动参数*/
	private String chooseDate;
	private int mealCode;
	/**标记是查一查还是进食记录跳转进来*/
	private String from;
	private ISlimDao slimDao;
	private IFindService findService;
	private UserDayTaskModel userDayTask;
	/*共用*/
	private CommonTipsDialog mTipsDialog;
	private CourseKeySearchActivity mContext;
	/*分页*/
	/*关键字查询分页*/
	private int pageKey = 1;
	/*当前关键字查询序号*/
	private int searchSeq = 0;
	/*共用分页*/
	private int pageAll = 1;
	private View lv_footer;
	private ProgressBar lv_foot_progress;
	private TextView lv_foot_more;
	/**
	 * Adapter index of the last visible row, updated in onScroll and compared with
	 * courseDtos.size() to detect that the footer is showing.
	 */
	private int lastItem;
	/**
	 * Shared with ListCourseAdapter; slot 0 holds the latest scroll state so the adapter can tell
	 * whether the list is moving.
	 */
	private int[] mBusy;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_coursekeysearch;
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);

		mContext = this;
		isOnceCompleted=false;
		findService = applicationEx.getServiceHelper().getFindService();
		slimDao=applicationEx.getUserDaoHelper().getSlimDao();
		userDayTask = slimDao.getUserDayTask(applicationEx);
		spu = new SharedPreferencesUtil(this, "course_key_histroy");

		Bundle bundle = getIntent().getExtras();
		if (!Utils.isEmpty(bundle)) {
			chooseDate = bundle.getString("chooseDate");
			from = bundle.getString(INTENT_KEY);
			// mealCode is read only for these three origins; for any other origin it keeps its
			// default of 0, which the back button then returns as the result code.
			if (INTENT_FROM_RECIPE.equals(from) ||INTENT_FROM_FIND.equals(from)||INTENT_FROM_RECORD.equals(from)) {
				mealCode = bundle.getInt("mealCode");
			}
		}
		// Loads the persisted joined history; initView later splits it into keyWords.
		histroyKey = spu.getSPValue("key_histroy", null).toString();
		findViewById();
		initView();

		//禁止侧滑关闭
		SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
	}
	/*lifeCircle - start*/
	@Override
	public void onResume() {
		super.onResume();
		// Registers this screen in the application's shared activity list on every resume.
		applicationEx.mRecordCalActivityList.add(this);
	}
	@Override
	public void onDestroy(){
		super.onDestroy();
		isOnceCompleted=false;
	}
	/*lifeCircle - end*/

	public void findViewById() {
		// The footer is inflated here so initView can attach it to the result list before the
		// adapter is set.
		lv_footer = getLayoutInflater().inflate(R.layout.listview_footer, null);
		lv_foot_more = (TextView) lv_footer.findViewById(R.id.listview_foot_more);
		lv_foot_progress = (ProgressBar) lv_footer.findViewById(R.id.listview_foot_progress);
	}

	private void initView() {
		keyEt.addTextChangedListener(keyTw);
		keyEt.setOnTouchListener(keyEtXX);
		keyEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
										  KeyEvent event) {
				// The keyboard search action runs the same steps as the search text button: hide
				// history, record the keyword, reset paging and fetch page 1.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					//enter
					String keyWord = keyEt.getText().toString().trim();
					if (!Utils.isEmpty(keyWord)) {
						Utils.hideInput(mContext, keyEt);
						historyLv.setVisibility(View.GONE);
						clearHistoryRecordsTv.setVisibility(View.GONE);
						searchHistoryRecentlyTv.setVisibility(View.GONE);
						courseLv.setVisibility(View.VISIBLE);
						/*记录搜索历史 分割整理判断*/
						List<String> newWords = new ArrayList<String>();
						// Only a keyword that Utils.listContains does not find is prepended; a
						// known one stays where it is. Example: with ["egg","rice"], searching
						// "fish" gives ["fish","egg","rice"], while searching "rice" leaves the
						// order unchanged.
						if (!Utils.listContains(keyWord, keyWords)) {
							// Trimming before prepending keeps the list at HISTROY_MAX_SIZE at
							// most: with 20 stored, the last is removed and the new keyword brings
							// it back to 20.
							if (keyWords.size() == HISTROY_MAX_SIZE) {
								keyWords.remove(keyWords.size() - 1);
							}
							newWords.add(keyWord);
						}
						newWords.addAll(keyWords);
						keyWords.clear();
						keyWords.addAll(newWords);
						/*new 搜索历史存储*/
						histroyKey = arrayIntoString(keyWords, SPLIT_CHAR);
						// Saved at once so the touch listener, which rereads preferences, sees the
						// updated history.
						spu.saveSPValue("key_histroy", histroyKey);
						/*查询基础初始化*/
						courseDtos.clear();
						lv_foot_more.setText(R.string.load_ing);
						lv_foot_progress.setVisibility(View.VISIBLE);
						// Tag 1 means more pages may be loaded; 2 marks a load in progress, 3 no
						// further pages, and 4 no results at all.
						courseLv.setTag(1);
						pageKey = 1;
						searchCourseByKeyWordV4(keyWord, pageKey);
						// Returning true consumes the search action; blank input shakes the field
						// and lets the event fall through.
						return true;
					} else {
						/*抖动，请输入关键字*/
						Animation shakeAnim = AnimationUtils.loadAnimation(
								CourseKeySearchActivity.this, R.anim.shake);
						searchLayout.startAnimation(shakeAnim);
					}
				}
				return false;
			}
		});
		/*滚动监听*/
		mBusy = new int[3];
		// Starts idle so the adapter treats the list as still before any scroll happens.
		mBusy[0] = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
		/*最新分页数据显示样式初始化*/
		lv_footer.setOnClickListener(null);
		// The footer must be added before setAdapter; its position right after the last result is
		// what lastItem is compared against.
		courseLv.addFooterView(lv_footer);
		courseAdapter = new ListCourseAdapter(courseDtos, applicationEx, this,
				mBusy, keyEt.getText().toString().trim(), chooseDate, from,mealCode);
		courseLv.setAdapter(courseAdapter);
		courseLv.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				int lvDataState = 1;
				if (courseLv.getTag() != null) {
					lvDataState = (Integer) courseLv.getTag();
				}
				// The footer sits at index courseDtos.size(), so equality means it is visible.
				// Example: with 20 rows and rows 12 to 20 shown, lastItem is 12+9-1=20, so with
				// tag 1 page 2 is requested; tag 2 then blocks repeat requests until the response
				// sets a new tag.
				if (lastItem == courseDtos.size()
						&& lvDataState == 1) {
					courseLv.setTag(2);
					lv_foot_more.setText(R.string.load_ing);
					lv_foot_progress.setVisibility(View.VISIBLE);
					pageKey++;
					pageAll++;
					// Later pages use the field's current text, so editing the field without
					// searching changes the keyword used for further pages.
					searchCourseByKeyWordV4(keyEt.getText().toString().trim(), pageKey);
				}
				mBusy[0] = scrollState;
				// Deferred refresh: once scrolling stops, the adapter redraws with mBusy[0] idle.
				if (scrollState == SCROLL_STATE_IDLE) {
					courseAdapter.notifyDataSetChanged();
				}

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
								 int visibleItemCount, int totalItemCount) {
				lastItem = firstVisibleItem + visibleItemCount - 1;

			}
		});
		
		// An empty stored string leaves keyWords as the empty list it was created with.
		if (!Utils.isEmpty(histroyKey)) {
			keyWords = Utils.convertArray(Utils.stringIntoArray(histroyKey,
					SPLIT_CHAR));
		}
		adapter = new ListWordsAdapter();
		historyLv.setAdapter(adapter);
		historyLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				keyEt.setVisibility(View.VISIBLE);
				searchTv.setVisibility(View.VISIBLE);
				// Tapping a history entry fills the field, puts the cursor at the end and searches
				// it; the stored history and its order stay untouched.
				keyEt.setText(keyWords.get(position));
				keyEt.setSelection(keyEt.getText().toString().length());
				historyLv.setVisibility(View.GONE);
				clearHistoryRecordsTv.setVisibility(View.GONE);
				searchHistoryRecentlyTv.setVisibility(View.GONE);
				courseLv.setVisibility(View.VISIBLE);
				Utils.hideInput(mContext, keyEt);
				/*查询基础初始化*/
				courseDtos.clear();
				lv_foot_more.setText(R.string.load_ing);
				lv_foot_progress.setVisibility(View.VISIBLE);
				courseLv.setTag(1);
				pageKey = 1;
				searchCourseByKeyWordV4(keyWords.get(position), pageKey);
			}
		});

		// The "recent" and "clear" labels appear only when there is history to act on.
		if (keyWords.size() != 0) {
			clearHistoryRecordsTv.setVisibility(View.VISIBLE);
			searchHistoryRecentlyTv.setVisibility(View.VISIBLE);
		} else {
			clearHistoryRecordsTv.setVisibility(View.GONE);
			searchHistoryRecentlyTv.setVisibility(View.GONE);
		}
		// Initial state: keyboard up, history list visible, result list hidden and empty.
		Utils.showInput(mContext, keyEt);
		cancleBtn.setVisibility(View.GONE);
		historyLv.setVisibility(View.VISIBLE);
		courseLv.setVisibility(View.GONE);
		courseDtos.clear();
	}

	@Override
	@OnClick({R.id.act_back, R.id.act_coursekeysearch_search_tv, R.id.act_coursekeysearch_key_cancle_btn, R.id.act_coursekeysearch_words_clear_tv})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.act_back:
				// mealCode is passed back as the result code, not as intent data.
				setResult(mealCode);
				finish();
				break;
			// Clearing the field returns to the history view; the next search resets pageKey and
			// the list tag.
			case R.id.act_coursekeysearch_key_cancle_btn:
				/*取消 - 清除查询结果*/
				keyEt.setVisibility(View.VISIBLE);
				keyEt.setText("");
				searchTv.setVisibility(View.VISIBLE);
				courseLv.setVisibility(View.GONE);
				historyLv.setVisibility(View.VISIBLE);
				clearHistoryRecordsTv.setVisibility(View.VISIBLE);
				searchHistoryRecentlyTv.setVisibility(View.VISIBLE);
				pageAll = 1;
				courseDtos.clear();
				break;
			case R.id.act_coursekeysearch_search_tv:

				String keyWord = keyEt.getText().toString().trim();
				// Same flow as the keyboard search action, so the two branches must be changed
				// together.
				if (!Utils.isEmpty(keyWord)) {
					Utils.hideInput(mContext, keyEt);
					historyLv.setVisibility(View.GONE);
					clearHistoryRecordsTv.setVisibility(View.GONE);
					searchHistoryRecentlyTv.setVisibility(View.GONE);
					courseLv.setVisibility(View.VISIBLE);
					/*记录搜索历史 分割整理判断*/
					List<String> newWords = new ArrayList<String>();
					if (!Utils.listContains(keyWord, keyWords)) {
						if (keyWords.size() == HISTROY_MAX_SIZE) {
							keyWords.remove(keyWords.size() - 1);
						}
						newWords.add(keyWord);
					}
					newWords.addAll(keyWords);
					keyWords.clear();
					keyWords.addAll(newWords);
					/*new 搜索历史存储*/
					histroyKey = arrayIntoString(keyWords, SPLIT_CHAR);
					spu.saveSPValue("key_histroy", histroyKey);
					/*查询基础初始化*/
					courseDtos.clear();
					lv_foot_more.setText(R.string.load_ing);
					lv_foot_progress.setVisibility(View.VISIBLE);
					courseLv.setTag(1);
					pageKey = 1;
					searchCourseByKeyWordV4(keyWord, pageKey);

				} else {
					/*抖动，请输入关键字*/
					Animation shakeAnim = AnimationUtils.loadAnimation(this, R.anim.shake);
					searchLayout.startAnimation(shakeAnim);
				}
				break;
			case R.id.act_coursekeysearch_words_clear_tv:
				clearHistoryRecords();
				break;
		}
	}

	/**
	 * Joins items with ch, then strips the trailing separator one character at a time. Example:
	 * ["rice","egg"] with "#%#" builds "rice#%#egg#%#" and ends as "rice#%#egg"; an empty or null
	 * list yields "".
	 */
	private String arrayIntoString(List<String> lists, String ch) {
		String value = "";
		StringBuilder sb = new StringBuilder();
		if (lists != null) {
			for (int i = 0; i < lists.size(); i++) {
				sb.append(lists.get(i)).append(ch);
			}
			if (sb.toString().endsWith(ch)) {
				for (int j = 0; j < ch.length(); j++) {
					sb.deleteCharAt(sb.length() - 1);
				}
			}
			value = sb.toString();
		}
		return value;
	}

	private TextWatcher keyTw = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
								  int count) {
			// The cancel button is shown for non-blank trimmed text and hidden otherwise.
			String key = keyEt.getText().toString().trim();
			if (!Utils.isEmpty(key)) {
				if (!Utils.isEmpty(keyWords)) {
					for (int i = 0; i < keyWords.size(); i++) {
						if (keyWords.get(i).contains(key)) {
						}
					}
				}
				cancleBtn.setVisibility(View.VISIBLE);
			} else {
				cancleBtn.setVisibility(View.GONE);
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

	/**
	 * Any touch on the field switches back to the history view and reloads history from
	 * preferences before the clear area is checked.
	 */
	private View.OnTouchListener keyEtXX = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			keyEt.setFocusable(true);
			if (keyWords.size() != 0) {
				clearHistoryRecordsTv.setVisibility(View.VISIBLE);
				searchHistoryRecentlyTv.setVisibility(View.VISIBLE);
			} else {
				clearHistoryRecordsTv.setVisibility(View.GONE);
				searchHistoryRecentlyTv.setVisibility(View.GONE);
			}
			historyLv.setVisibility(View.VISIBLE);
			courseLv.setVisibility(View.GONE);
			histroyKey = spu.getSPValue("key_histroy", null).toString();
			LogUtil.i("tag", "histroyKeyassss==" + histroyKey);
			if (!Utils.isEmpty(histroyKey)) {
				keyWords = Utils.convertArray(Utils.stringIntoArray(histroyKey,
						SPLIT_CHAR));
			}
			boolean ret = false;
			// 触摸点横坐标
			int curX = (int) event.getX();
			// 输入框右侧38像素为清除区域，点击时清空输入
			boolean canClear = curX > (v.getWidth() - 38);
			if (canClear) {
				if (!Utils.isEmpty(keyEt.getText().toString().trim())) {
					keyEt.setText("");
					// The field handles this touch with its input type set to TYPE_NULL, and the
					// saved type is restored afterwards; returning true consumes the event, while
					// touches elsewhere return false so normal editing goes on.
					int cacheInputType = keyEt.getInputType();
					keyEt.setInputType(InputType.TYPE_NULL);
					keyEt.onTouchEvent(event);
					keyEt.setInputType(cacheInputType);
					ret = true;
				}
			}
			return ret;
		}
	};


	private void clearHistoryRecords() {
		// Confirming wipes the stored string and the in-memory list together and refreshes the
		// history list; cancel only dismisses.
		mTipsDialog = AlertDialogUtil.getCommonTipsDialog(this, "温馨提示", "您确定要清空历史记录吗？", "确定", "取消", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
					case R.id.cancle_btn:
						mTipsDialog.dismiss();
						break;
					case R.id.confirm_btn:
						spu.saveSPValue("key_histroy", "");
						keyWords.clear();
						clearHistoryRecordsTv.setVisibility(View.GONE);
						searchHistoryRecentlyTv.setVisibility(View.GONE);
						adapter.notifyDataSetChanged();
						mTipsDialog.dismiss();
						break;
				}
			}
		});
		mTipsDialog.show();
	}

	/**
	 * Reads keyWords directly, so any change to that list must be followed by
	 * notifyDataSetChanged.
	 */
	private class ListWordsAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return keyWords.size();
		}

		@Override
		public Object getItem(int position) {
			return keyWords.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// A new row view is inflated on every call instead of reusing convertView, which the
			// class-level SuppressLint covers.
			View view = LayoutInflater.from(CourseKeySearchActivity.this)
					.inflate(R.layout.view_keywords_item, null);
			TextView keyWordTv = (TextView) view
					.findViewById(R.id.view_keyword_item_tv);
			keyWordTv.setText(keyWords.get(position));
			return view;
		}
	}

	/**
	 * Sends one page request; page 1 starts a new search sequence, while later pages reuse the
	 * current one.
	 */
	private void searchCourseByKeyWordV4(String keyWord, final int page) {
		if (page == 1) {
			searchSeq++;
		}
		final int seq = searchSeq;
		findService.getFitNutrientV4(this, new NaturalHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, String responseString) throws Exception {
				super.onSuccess(statusCode, responseString);
				// A response from an older search is dropped without touching the list, so a slow
				// page cannot mix into newer results.
				if (seq != searchSeq) {
					return;
				}
				Result result = Result.parse(responseString);
				ArrayList<FitNutrientV4VO> fitNutrientDatas = new ArrayList<FitNutrientV4VO>();
				if (result.OK()) {
					if(StringUtils.isEmpty(result.getData())){
						// Empty data on a later page means the previous page was the last; on page
						// 1 it means nothing matched.
						if (page > 1) {
							courseLv.setTag(3);
							lv_foot_more.setText(R.string.load_full);
							lv_foot_progress.setVisibility(View.GONE);
						} else{
							courseLv.setTag(4);
							lv_foot_more.setText(R.string.load_empty);
							ToastUtil.show("查询不到您输入的食物，请重新输入！");
						}
						return;
					}
					fitNutrientDatas = (ArrayList<FitNutrientV4VO>) com.alibaba.fastjson.JSON.parseArray(result.getData(), FitNutrientV4VO.class);
					// A full page of PAGE_SIZE allows another load, and fewer items mark the end.
					if(fitNutrientDatas.size()==PAGE_SIZE){
						courseLv.setTag(1);
						lv_foot_more.setText(R.string.load_more);
					}else{
						if(fitNutrientDatas.size()<PAGE_SIZE)
						{
							courseLv.setTag(3);
							lv_foot_more.setText(R.string.load_full);
						}
					}
					courseDtos.addAll(fitNutrientDatas);
					// Page 1 rebuilds the adapter so it carries the keyword now in the field;
					// later pages only refresh the existing adapter.
					if(page>1){
						courseAdapter.notifyDataSetChanged();
					}else{
						courseAdapter = new ListCourseAdapter(courseDtos,
								applicationEx, CourseKeySearchActivity.this, mBusy, keyEt
								.getText().toString().trim(), chooseDate, from,mealCode);
						courseLv.setAdapter(courseAdapter);
						courseAdapter.notifyDataSetChanged();
					}
					// Refreshes the history list, which may have gained the searched keyword.
					adapter.notifyDataSetChanged();
				}
				// Also reached when the result is not OK, so a failed first page with no rows is
				// reported as empty.
				if (courseAdapter.getCount() == 0) {
					courseLv.setTag(4);
					lv_foot_more.setText(R.string.load_empty);
					ToastUtil.show("查询不到您输入的食物，请重新输入！");
				}
				lv_foot_progress.setVisibility(View.GONE);
			}

			@Override
			public void onFailure(int statusCode, String errorMessage, String responseString) {
				super.onFailure(statusCode, errorMessage, responseString);
				// The toast and state reset run only while the screen is alive.
				if (!isDestroy) {
					toast("" + errorMessage);
					// Undoing the increment and restoring tag 1 lets the next scroll to the footer
					// retry the same page.
					pageKey--;
					courseLv.setTag(1);
					lv_foot_more.setText(R.string.load_more);
					lv_foot_progress.setVisibility(View.GONE);
				}
			}
		}, keyWord, page, PAGE_SIZE);
	}
}
