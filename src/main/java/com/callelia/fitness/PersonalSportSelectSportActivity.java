/*
 * Shows every sport grouped by category as one flat list with a header row at the start of each
 * category, and returns the tapped sport to the caller. initData loads the categories from the
 * database service and builds the adapter, whose constructor records where each category starts in
 * the flat list. getView, getItem and the pinned-header methods all map a list position back to
 * its category through that table. A tap reads the SportNewModel tagged on the row's name view and
 * finishes with RESULT_OK and a "sportModel" extra, which
 * PersonalSportRecordAddActivity.onActivityResult reads. Pull-to-refresh and cancel just end the
 * refresh at once.
 */
package com.callelia.fitness;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.callelia.fitness.db.SportCategoryNewModel;
import com.callelia.fitness.db.SportNewModel;
import com.callelia.fitness.view.FitRefreshExpandableList;
import com.callelia.fitness.view.FitRefreshListView.OnCancelListener;
import com.callelia.fitness.view.FitRefreshListView.OnRefreshListener;
import com.callelia.fitness.view.HandyTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PersonalSportSelectSportActivity extends BaseActivity implements
        OnClickListener,OnItemClickListener,OnRefreshListener,
        OnCancelListener
{
	public static final String TAG = PersonalSportSelectSportActivity.class
	        .getSimpleName();

	private Button personal_sport_select_sport_back_button;

	// 顶部自定义headerview
	private LinearLayout mLayoutCover;

	private FitRefreshExpandableList personal_sport_select_sport_expandableListView;

	private PersonalSportSelectSportListAdapter adapter;
	private List<SportCategoryNewModel> sportCategoryModels;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_sport_select_sport);
		// Listeners are attached after initView finds the views, and the adapter is set last in
		// initData.
		initView();
		initEvents();
		initData();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart("个性运动运动选择页");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("个性运动运动选择页");
		MobclickAgent.onPause(this);
	}

	private void initView()
	{
		personal_sport_select_sport_back_button = (Button) findViewById(R.id.personal_sport_select_sport_back_button);
		personal_sport_select_sport_back_button.setOnClickListener(onBack);
		mLayoutCover = (LinearLayout) findViewById(R.id.personal_sport_select_sport_group_layout_cover);

		personal_sport_select_sport_expandableListView = (FitRefreshExpandableList) findViewById(R.id.personal_sport_select_sport_expandableListView);
	}

	private void initEvents()
	{
		mLayoutCover.setOnClickListener(this);
		personal_sport_select_sport_expandableListView
		        .setOnItemClickListener(this);
		personal_sport_select_sport_expandableListView
		        .setOnRefreshListener(this);
		personal_sport_select_sport_expandableListView
		        .setOnCancelListener(this);
	}

	private void initData()
	{
		sportCategoryModels = this.applicationEx.getDBService()
		        .getAllSportCategoryNews();

		adapter = new PersonalSportSelectSportListAdapter(this,
		        sportCategoryModels);
		personal_sport_select_sport_expandableListView.setAdapter(adapter);
		// The pinned header is inflated from its own layout with the list as parent but not
		// attached; configurePinnedHeader fills in its category name.
		personal_sport_select_sport_expandableListView
		        .setPinnedHeaderView(getLayoutInflater().inflate(
		                R.layout.include_personal_sport_group_header,
		                personal_sport_select_sport_expandableListView, false));
	}

	private OnClickListener onBack = new OnClickListener()
	{

		@Override
		public void onClick(View v)
		{
			finish();
		}
	};

	class PersonalSportSelectSportListAdapter extends BaseAdapter implements
	        SectionIndexer, com.callelia.fitness.view.FitRefreshExpandableList.PinnedHeaderAdapter
	{
		class ViewHolder
		{
			LinearLayout select_sport_group_item_layout_header;
			HandyTextView select_sport_group_item_header_name;
			HandyTextView select_sport_group_group_item_name;
		}

		private List<SportCategoryNewModel> sportByGroups = new ArrayList<SportCategoryNewModel>();
		private Context mContext;
		private LayoutInflater mInflater;
		/**
		 * mPositions[i] is the flat position of category i's first sport and never decreases;
		 * mCount is the total sport count. For category sizes 3, 0 and 2 the table is {0, 3, 3}
		 * and mCount is 5.
		 */
		private int[] mPositions;
		private int mCount = 0;

		public PersonalSportSelectSportListAdapter(Context context,
		        List<SportCategoryNewModel> datas)
		{
			sportByGroups = datas;
			mPositions = new int[sportByGroups.size()];
			int position = 0;
			// Each category's sports are counted by one database query here; an empty category
			// gets the same start as the category after it.
			for (int i = 0; i < sportByGroups.size(); i++)
			{
				mPositions[i] = position;
				position += applicationEx.getDBService()
				        .getSportNewByCategory(sportByGroups.get(i)).size();
			}
			mCount = position;
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount()
		{
			return mCount;
		}

		@Override
		public Object getItem(int position)
		{
			// The sport is found by querying the category's sports again and indexing by the
			// offset from the section start; position 4 in the {0, 3, 3} example is section 2,
			// index 1.
			int section = getSectionForPosition(position);
			return applicationEx.getDBService()
			        .getSportNewByCategory(sportByGroups.get(section)).get(
			                position - getPositionForSection(section));
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			ViewHolder holder = null;
			if (convertView == null)
			{
				convertView = mInflater
				        .inflate(
				                R.layout.adapter_personal_sport_select_sport_group,
				                null);
				holder = new ViewHolder();
				holder.select_sport_group_item_layout_header = (LinearLayout) convertView
				        .findViewById(R.id.select_sport_group_item_layout_header);
				holder.select_sport_group_item_header_name = (HandyTextView) convertView
				        .findViewById(R.id.select_sport_group_item_header_name);
				holder.select_sport_group_group_item_name = (HandyTextView) convertView
				        .findViewById(R.id.select_sport_group_group_item_name);
				convertView.setTag(holder);
			}
			else
			{
				holder = (ViewHolder) convertView.getTag();
			}

			int section = getSectionForPosition(position);
			int positionForSection = getPositionForSection(section);
			SportCategoryNewModel group = sportByGroups.get(section);
			SportNewModel model = applicationEx.getDBService()
			        .getSportNewByCategory(group).get(
			                position - positionForSection);

			// Only the first row of a section shows the header with the category name; rows are
			// recycled, so the header must be hidden explicitly on every other row.
			if (position == getPositionForSection(section))
			{
				holder.select_sport_group_item_layout_header
				        .setVisibility(View.VISIBLE);
				holder.select_sport_group_item_header_name.setText(group
				        .getCategoryName());
			}
			else
			{
				holder.select_sport_group_item_layout_header
				        .setVisibility(View.GONE);
			}
			holder.select_sport_group_group_item_name.setText(model
			        .getSportName());
			// This tag is what onItemClick reads back to get the chosen sport.
			holder.select_sport_group_group_item_name.setTag(model);
			return convertView;
		}

		@Override
		public int getPinnedHeaderState(int position)
		{
			// Positions here are one ahead of adapter rows, so list position 1 is row 0 and
			// position 0 gives state 0. The result is 2 when the row is the last one before the
			// next section starts and 1 otherwise; with {0, 3, 3}, list position 3 (row 2) gives
			// 2, and rows in the last section give 1.
			position = position - 1;
			if (position < 0)
			{
				return 0;
			}
			int section = getSectionForPosition(position);
			int nextSectionPosition = getPositionForSection(section + 1);
			if (nextSectionPosition != -1
			        && position == nextSectionPosition - 1)
			{
				return 2;
			}
			return 1;
		}

		@Override
		public void configurePinnedHeader(View header, int position, int alpha)
		{
			// Same one-row shift as getPinnedHeaderState; the header shows the category of that
			// row.
			position = position - 1;
			int section = getSectionForPosition(position);
			SportCategoryNewModel group = sportByGroups.get(section);

			HandyTextView msg = (HandyTextView) header
			        .findViewById(R.id.include_sport_group_header_name);
			msg.setText(group.getCategoryName());

		}

		@Override
		public int getPositionForSection(int section)
		{
			// Out-of-range sections return -1, which getPinnedHeaderState uses to detect that
			// there is no next section.
			if (section < 0 || section >= sportByGroups.size())
			{
				return -1;
			}
			return mPositions[section];
		}

		@Override
		public int getSectionForPosition(int position)
		{
			if (position < 0 || position >= mCount)
			{
				return -1;
			}

			// binarySearch may land on any of several equal starts, so the loop moves to the last
			// one, skipping empty categories that share that start; on a miss, -index - 2 turns
			// the encoded insertion point into the section before it. In {0, 3, 3}, position 3
			// gives section 2, and position 1 gives insertion point 1, encoded as -2, so section
			// 0.
			int index = Arrays.binarySearch(mPositions, position);
			while (index >= 0 && index + 1 < mPositions.length
					&& mPositions[index + 1] == position)
			{
				index++;
			}
			return index >= 0 ? index : -index - 2;
		}

		@Override
		public Object[] getSections()
		{
			return sportByGroups.toArray();
		}

		public void onPinnedHeaderClick(int position)
		{
			// Same one-row shift; positions with no section return early.
			position = position - 1;
			int section = getSectionForPosition(position);
			if (section < 0)
			{
				return;
			}
			SportCategoryNewModel model = sportByGroups.get(section);
		}

	}

	@Override
	public void onClick(View v){
		// When the pinned header is visible, the list's first item position is passed; otherwise
		// 1, which the adapter's one-row shift maps to row 0.
		if (personal_sport_select_sport_expandableListView
					.ismHeaderViewVisible())
		{
			adapter.onPinnedHeaderClick(personal_sport_select_sport_expandableListView
							.getFirstItemPosition());
		}else{
			adapter.onPinnedHeaderClick(1);
		}
	}

	@Override
	public void onRefresh()
	{
		// Refresh ends at once without reloading data.
		personal_sport_select_sport_expandableListView.onRefreshComplete();

	}

	@Override
	public void onCancel()
	{
		personal_sport_select_sport_expandableListView.onRefreshComplete();

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
	        long id)
	{
		SportNewModel sportModel=null;
		// The clicked view may be the name TextView itself or the whole row; either way the tag
		// set in getView holds the sport, and a null tag leaves the screen open.
		if(view instanceof TextView){
			sportModel = (SportNewModel) view.getTag();
		}else{
			TextView tv = (TextView) view
			        .findViewById(R.id.select_sport_group_group_item_name);
			sportModel = (SportNewModel) tv.getTag();
		}
		if(sportModel!=null){
			Intent intent = new Intent();
			intent.putExtra("sportModel", sportModel);
			setResult(Activity.RESULT_OK, intent);
			finish();
		}
	}

}
