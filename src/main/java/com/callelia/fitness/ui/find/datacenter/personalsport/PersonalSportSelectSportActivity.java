/*
 * Shows sports grouped by category in a refreshable list with pinned group headers, and lets the
 * user filter them by keyword. The inner adapter's constructor loads each category from the DAO,
 * notes where each group starts and fills allSportNewModel; the keyword search later reads that
 * list. Picking a sport either returns it to the caller or opens PersonalSportRecordAddActivity
 * with chooseDate. The activity registers itself in the application's mPersonalSportActivityList,
 * and when it is destroyed it finishes every entry there.
 */
package com.callelia.fitness.ui.find.datacenter.personalsport;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.db.PersonalSportModel;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.ui.find.datacenter.personalsport.adapter.PersonalSportSearchAdapter;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.FitRefreshExpandableList;
import com.callelia.fitness.view.FitRefreshListView;
import com.callelia.fitness.view.HandyTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PersonalSportSelectSportActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener, FitRefreshListView.OnRefreshListener,FitRefreshListView.OnCancelListener {

	public static final String TAG = "PersonalSportSelectSportActivity";

	private Button mSearchBtn;
	private EditText mSearchEt;
	private PersonalSportSelectSportListAdapter adapter; // 分组
	private PersonalSportSearchAdapter searchAdapter; // 搜索查询结果
	/**
	 * The order of this array fixes the group order, the header labels and the start offsets the
	 * adapter computes.
	 */
	private String[] sportCategoryArray = { "时尚瘦身运动", "行走类", "户外类", "家务",
			"球类", "舞蹈类", "游泳类", "其它" };
	private ListView mSearchResultListView;
	private LinearLayout mLayoutCover;
	private FitRefreshExpandableList personal_sport_select_sport_expandableListView;
	private String chooseDate;

	/**
	 * Filled only by the adapter constructor during initData, so the search finds nothing until
	 * initData has run.
	 */
	private List<PersonalSportModel> allSportNewModel = new ArrayList<PersonalSportModel>(); // 保存所有运动
	private List<PersonalSportModel> searchSportNewModel = new ArrayList<PersonalSportModel>(); // 查询到的运动结果

	private TextView personal_sport_select_sport_back_button;
	// 标题返回
	private View.OnClickListener onBack = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			PersonalSportSelectSportActivity.this.finish();

		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_sport_select_sport);
		findViewById();
		setListener();
		initData();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		// The activity is appended again on every pause, so the list can hold it more than once.
		applicationEx.mPersonalSportActivityList.add(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Finishes each non-null registered activity, this one included. Entries are not removed
		// from the list.
		for (int i = 0; i < applicationEx.mPersonalSportActivityList.size(); i++) {
			if (null != applicationEx.mPersonalSportActivityList.get(i)) {
				applicationEx.mPersonalSportActivityList.get(i).finish();
			}
		}
	}

	private void findViewById() {

		mSearchEt = (EditText) findViewById(R.id.personal_sport_select_sport_search_key_et);
		mSearchBtn = (Button) findViewById(R.id.personal_sport_select_sport_search_btn);
		mSearchEt.setVisibility(View.VISIBLE);
		mSearchBtn.setVisibility(View.VISIBLE);
		mSearchResultListView = (ListView) findViewById(R.id.personal_sport_select_sport_search_ListView);
		personal_sport_select_sport_back_button = (TextView) findViewById(R.id.personal_sport_select_sport_back_button);

		// 标题返回
		personal_sport_select_sport_back_button.setOnClickListener(onBack);

		mLayoutCover = (LinearLayout) findViewById(R.id.personal_sport_select_sport_group_layout_cover);

		/** 分组布局 ***/
		personal_sport_select_sport_expandableListView = (FitRefreshExpandableList) findViewById(R.id.personal_sport_select_sport_expandableListView);

	}

	private void setListener() {
		mLayoutCover.setOnClickListener(this);
		mSearchBtn.setOnClickListener(this);

		// 点击选中
		personal_sport_select_sport_expandableListView
				.setOnItemClickListener(this);

		// 刷新回调
		personal_sport_select_sport_expandableListView
				.setOnRefreshListener(this);
		personal_sport_select_sport_expandableListView.setOnCancelListener(this);

	}

	private void initData() {
		// chooseDate stays null when the caller sends no such extra. It is passed on unchanged to
		// the record screen.
		if (getIntent().getStringExtra("chooseDate") != null) {
			chooseDate = getIntent().getStringExtra("chooseDate");
		}

		adapter = new PersonalSportSelectSportListAdapter(this,
				sportCategoryArray);
		// Building the adapter runs one category query per group before the list is shown.
		personal_sport_select_sport_expandableListView.setAdapter(adapter);
		LayoutInflater inflater = getLayoutInflater();
		// Inflated with the list as parent but not attached, so the header gets the list's layout
		// params and the list places it itself.
		personal_sport_select_sport_expandableListView
				.setPinnedHeaderView(inflater.inflate(
						R.layout.include_personal_sport_group_header,
						personal_sport_select_sport_expandableListView, false));
	}

	@Override
	public void onCancel() {
		// A pull-to-refresh or cancel only closes the refresh header. No data is reloaded.
		personal_sport_select_sport_expandableListView.onRefreshComplete();
	}

	@Override
	public void onRefresh() {
		personal_sport_select_sport_expandableListView.onRefreshComplete();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		PersonalSportModel sportModel;
		// The click may land on the name TextView itself or on the whole row. In both cases
		// getView put the model in the name view's tag.
		if (view instanceof TextView) {
			sportModel = (PersonalSportModel) view.getTag();
		} else {
			TextView tv = (TextView) view
					.findViewById(R.id.select_sport_group_group_item_name);
			sportModel = (PersonalSportModel) tv.getTag();
		}
		if (sportModel != null) {

			// 取消上一个图片
			if (lastSelectImg[0] != null) {
				lastSelectImg[0].setVisibility(View.GONE);
			}

			// 选择当前子项图片
			ImageView iv = (ImageView) view
					.findViewById(R.id.select_sport_group_group_item_select_img);
			lastSelectImg[0] = iv;
			iv.setVisibility(View.VISIBLE);
			// A non-empty "fromSelect" extra means the caller wants a result. The model goes back
			// with isResult="true" and this screen closes. Otherwise the record screen opens on
			// top.
			if (!StringUtils.isEmpty(getIntent().getStringExtra("fromSelect"))) {
				Intent intent = new Intent();
				intent.putExtra("sportModel", sportModel);
				intent.putExtra("isResult", "true");
				setResult(RESULT_OK, intent);
				finish();
			} else {
				Bundle bundle1 = new Bundle();
				bundle1.putString("chooseDate", chooseDate);
				bundle1.putSerializable("sportModel", sportModel);
				Utils.jumpUI(PersonalSportSelectSportActivity.this,
						PersonalSportRecordAddActivity.class, false, false,
						bundle1);
			}

		}
	}

	/**
	 * 根据关键字搜索运动
	 * */
	private void getSearchResult() {
		// 显示查询结果列表
		mSearchResultListView.setVisibility(View.VISIBLE);
		// 隐藏选择列表
		personal_sport_select_sport_expandableListView.setVisibility(View.GONE);

		// An all-blank key counts as empty. An earlier result list is only cleared when a new
		// non-empty search runs.
		if (!mSearchEt.getText().toString().trim().equals("")) {
			String searchKey = mSearchEt.getText().toString().trim();
			searchSportNewModel.clear();
			for (int i = 0; i < allSportNewModel.size(); i++) {
				// Plain String.contains, a case-sensitive substring match. For example, a key of
				// "球" matches every sport whose name contains that character.
				if (allSportNewModel.get(i).getSportName().contains(searchKey)) {
					searchSportNewModel.add(allSportNewModel.get(i));
				}
			}
			searchAdapter = new PersonalSportSearchAdapter(
					PersonalSportSelectSportActivity.this, searchSportNewModel);
			mSearchResultListView.setAdapter(searchAdapter);

		} else {
			// The search list was shown at the top of the method, so it has to be hidden again and
			// the grouped list restored.
			toast("请输入您要搜索的运动关键字！");
			// 隐藏查询结果列表
			mSearchResultListView.setVisibility(View.GONE);
			// 显示选择列表
			personal_sport_select_sport_expandableListView
					.setVisibility(View.VISIBLE);

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.personal_sport_select_sport_search_btn:
			getSearchResult();
			break;
		}

		// Any click handled here, including a click on the cover layout, also reaches the
		// adapter's pinned-header hook. It uses the first visible position when the pinned header
		// is showing, else 1.
		if (personal_sport_select_sport_expandableListView.ismHeaderViewVisible()) {
			adapter.onPinnedHeaderClick(
					personal_sport_select_sport_expandableListView.getFirstItemPosition());
		} else {
			adapter.onPinnedHeaderClick(1);
		}

	}

	// 保存最后选中运动
	View[] lastSelectImg = new View[1];

	class PersonalSportSelectSportListAdapter extends BaseAdapter implements
			SectionIndexer, FitRefreshExpandableList.PinnedHeaderAdapter {

		private String[] sportByGroups;
		private LayoutInflater mInflater;
		/**
		 * mPositions[i] is the flat row index where group i starts. Empty groups repeat the next
		 * group's offset, which keeps the array sorted.
		 */
		private int[] mPositions;

		/**
		 * mCount is the total number of sport rows over all groups. There are no separate header
		 * rows.
		 */
		private int mCount = 0;

		public PersonalSportSelectSportListAdapter(Context context,
				String[] sportCategoryArray) {
			this.sportByGroups = sportCategoryArray;
			mPositions = new int[sportCategoryArray.length];

			// 保存每组运动所在位置
			int count = 0;
			// Example: group sizes 3, 0, 2 give mPositions = [0, 3, 3] and mCount = 5.
			for (int i = 0; i < this.sportByGroups.length; i++) {
				mPositions[i] = count;

				List<PersonalSportModel> sportNewModelList = applicationEx.getUserDaoHelper().getFindDao()
						.getPersonalSportByCategory(sportByGroups[i]);
				count += sportNewModelList.size();
				allSportNewModel.addAll(sportNewModelList);
			}

			mCount = count;
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public Object getItem(int position) {
			return sportByGroups[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getCount() {
			return mCount;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {

				convertView = mInflater.inflate(
						R.layout.adapter_personal_sport_select_sport_group,
						null);
				holder = new ViewHolder();
				holder.select_sport_group_item_layout_header = (LinearLayout) convertView
						.findViewById(R.id.select_sport_group_item_layout_header);
				holder.select_sport_group_item_header_name = (HandyTextView) convertView
						.findViewById(R.id.select_sport_group_item_header_name);
				holder.select_sport_group_group_item_name = (HandyTextView) convertView
						.findViewById(R.id.select_sport_group_group_item_name);
				holder.select_sport_group_group_item_select_img = (ImageView) convertView
						.findViewById(R.id.select_sport_group_group_item_select_img);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Maps the flat position to its group and the group's first row. The row inside the
			// group is the difference between the two.
			int section = getSectionForPosition(position);
			int positionForSection = getPositionForSection(section);

			String group = sportByGroups[section];

			// The category is queried again for every row drawn. The result must keep the order
			// and size the constructor saw, or the index lookup breaks.
			List<PersonalSportModel> personalSportList = applicationEx.getUserDaoHelper().getFindDao()
					.getPersonalSportByCategory(group);

			PersonalSportModel sportModel = personalSportList
					.get(position - positionForSection);

			// A row gets its checkmark when its sport name equals the name in the incoming
			// "sportModel" extra. Every other row is hidden, so recycled views never keep a stale
			// mark.
			if (getIntent().getSerializableExtra("sportModel") != null) {
				PersonalSportModel sp = (PersonalSportModel) getIntent()
						.getSerializableExtra("sportModel");
				if (sportModel.getSportName().equals(sp.getSportName())) {
					holder.select_sport_group_group_item_select_img
							.setVisibility(View.VISIBLE);
				} else {
					holder.select_sport_group_group_item_select_img
							.setVisibility(View.GONE);
				}
			} else {
				holder.select_sport_group_group_item_select_img
						.setVisibility(View.GONE);
			}

			// Only a group's first row shows the inline group header.
			if (position == positionForSection) {
				holder.select_sport_group_item_layout_header
						.setVisibility(View.VISIBLE);
				holder.select_sport_group_item_header_name.setText(group);
			} else {
				holder.select_sport_group_item_layout_header
						.setVisibility(View.GONE);
			}

			holder.select_sport_group_group_item_name.setText(sportModel
					.getSportName());
			// onItemClick reads the model back from this tag.
			holder.select_sport_group_group_item_name.setTag(sportModel);
			return convertView;
		}

		class ViewHolder {
			LinearLayout select_sport_group_item_layout_header;
			HandyTextView select_sport_group_item_header_name;
			HandyTextView select_sport_group_group_item_name;
			ImageView select_sport_group_group_item_select_img;
		}

		@Override
		public int getPinnedHeaderState(int position) {
			// The list's position is one ahead of the adapter rows, so position 0 has no pinned
			// header. Return 0 hides it, 2 means the header is being pushed up, and 1 shows it.
			position--;
			if (position < 0) {
				// 不显示置顶头
				return 0;
			}

			int section = getSectionForPosition(position);

			// For the last group this is -1, so that group is never pushed. Example: with
			// mPositions [0, 3, …], list position 3 becomes row 2, the next group starts at 3, and
			// 2 == 3 - 1 gives state 2.
			int nextSectionPosition = getPositionForSection(section + 1);
			if (nextSectionPosition != -1
					&& position == nextSectionPosition - 1) {
				// 置顶头被下一组推上去
				return 2;
			}

			// 显示置顶头
			return 1;

		}

		public void onPinnedHeaderClick(int index) {

		}

		@Override
		public void configurePinnedHeader(View header, int position, int alpha) {
			// Uses the same one-row shift as getPinnedHeaderState, then labels the header with
			// that row's group name.
			position--;
			int section = getSectionForPosition(position);
			String group = sportByGroups[section];
			HandyTextView textView = (HandyTextView) header
					.findViewById(R.id.include_sport_group_header_name);
			textView.setText(group);

		}

		@Override
		public int getPositionForSection(int section) {
			// Returns -1 outside the group range, which callers treat as "no such group".
			if (section < 0 || section >= sportByGroups.length) {
				return -1;
			}

			return mPositions[section];
		}

		@Override
		public int getSectionForPosition(int position) {
			// Returns -1 for rows outside 0 to mCount - 1.
			if (position < 0 || position >= mCount) {
				return -1;
			}

			// With repeated offsets from empty groups, the search may land on any of the equal
			// entries. The loop moves forward to the last one, which is the group that really owns
			// the row. Example: [0, 3, 3] and position 3 give group 2.
			int index = Arrays.binarySearch(mPositions, position);
			while (index >= 0 && index + 1 < mPositions.length
					&& mPositions[index + 1] == position) {
				index++;
			}

			// On a miss, binarySearch returns -(insertion point) - 1, so -index - 2 is the group
			// before the insertion point. Example: [0, 3, 3] and position 4 give insertion point
			// 3, then -(-4) - 2 = 2.
			return index >= 0 ? index : -index - 2;
		}

		@Override
		public Object[] getSections() {
			// Returns the category names themselves as the section objects, in group order.
			return sportByGroups;
		}

	}

}
