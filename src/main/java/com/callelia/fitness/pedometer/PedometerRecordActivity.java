/*
 * Shows the outdoor pedometer history: three lifetime totals at the top, and an expandable list
 * whose groups are months and whose children are single sport records. onCreate binds the views
 * first. Then init loads the totals and the month list from the application's database service,
 * builds the adapter and expands the first month. Last, setListener wires the back button. The map
 * mIsCheckedMap, keyed by group position, is shared between init, the expand and collapse
 * listeners and getGroupView, which reads it to choose the up or down arrow. When there are no
 * records, the list is hidden and a no-record layout is shown instead.
 */
package com.callelia.fitness.pedometer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callelia.fitness.BaseActivity;
import com.callelia.fitness.R;
import com.callelia.fitness.db.SportRecordModel;
import com.callelia.fitness.util.DateUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 户外计步历史记录
 */
public class PedometerRecordActivity extends BaseActivity implements View.OnClickListener {

	private List<PedometerRecordModel> pedometerRecordModels;
	/**
	 * Maps group position to its expanded flag. getGroupView reads it for every group, so it must
	 * hold an entry for each position before the adapter is attached.
	 */
	private Map<Integer, Boolean> mIsCheckedMap;
	private PedometerRecordListAdapter pedometerRecordListAdapter;

	private Button pedometer_record_back_button;
	private TextView pedometer_record_step_textView;
	private TextView pedometer_record_calorie_textView;
	private TextView pedometer_record_distance_textView;
	private ExpandableListView pedometer_record_expandableListView;
	private RelativeLayout mNoRecordLayout;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pedometer_record);
		// Views must be bound before init, because init writes into them.
		findViewById();
		init();
		setListener();
	}

	@Override
    public void onResume() {
        super.onResume();
        // Umeng page tracking uses the same page name as onPageEnd in onPause, so the visit is
        // recorded under one label.
        MobclickAgent.onPageStart("户外计步历史记录页");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("户外计步历史记录页");
        MobclickAgent.onPause(this);
    }
	
	/**
	 * findViewById
	 */
	private void findViewById() {
		pedometer_record_back_button = (Button) findViewById(R.id.pedometer_record_back_button);
		pedometer_record_step_textView = (TextView) findViewById(R.id.pedometer_record_step_textView);
		pedometer_record_calorie_textView = (TextView) findViewById(R.id.pedometer_record_calorie_textView);
		pedometer_record_distance_textView = (TextView) findViewById(R.id.pedometer_record_distance_textView);
		pedometer_record_expandableListView = (ExpandableListView) findViewById(R.id.pedometer_record_expandableListView);
		mNoRecordLayout = (RelativeLayout) findViewById(R.id.pedometer_no_record_layout);
	}

	/**
	 * init
	 */
	private void init() {
		// Index 0 is steps, 1 is calories and 2 is distance. Each null entry is shown as 0 rather
		// than as empty text.
		String[] resultArray = applicationEx.getDBService().getPedometerNumRecord();
		if (resultArray[0] == null) {
			pedometer_record_step_textView.setText("0");
		} else {
			pedometer_record_step_textView.setText(resultArray[0]);
		}
		if (resultArray[1] == null) {
			pedometer_record_calorie_textView.setText("0");
		} else {
			pedometer_record_calorie_textView.setText(resultArray[1]);
		}
		if (resultArray[2] == null) {
			pedometer_record_distance_textView.setText("0");
		} else {
			pedometer_record_distance_textView.setText(resultArray[2]);
		}

		// One model per month, each holding that month's records. Group and child positions in the
		// adapter index straight into this list.
		pedometerRecordModels = applicationEx.getDBService().getPedometerSportRecord();

		mIsCheckedMap = new HashMap<Integer, Boolean>();
		// Every month starts collapsed; with 3 months the map becomes {0=false, 1=false, 2=false}.
		for (int i = 0; i < pedometerRecordModels.size(); i++) {
			mIsCheckedMap.put(i, false);
		}
		
		if(pedometerRecordModels.size() == 0){
			pedometer_record_expandableListView.setVisibility(View.GONE);
			mNoRecordLayout.setVisibility(View.VISIBLE);
		} else {
			// Marks the first month expanded to match expandGroup(0) below. That call runs before
			// the expand listener is set, so it would not update the map itself.
			mIsCheckedMap.put(0, true);
			pedometer_record_expandableListView.setVisibility(View.VISIBLE);
			mNoRecordLayout.setVisibility(View.GONE);
		}
		

		pedometerRecordListAdapter = new PedometerRecordListAdapter(pedometerRecordModels);

		// Removes the default indicator; the arrow image in each group row takes its place.
		pedometer_record_expandableListView.setGroupIndicator(null);
		pedometer_record_expandableListView.setAdapter(pedometerRecordListAdapter);
		if(pedometerRecordModels.size() > 0){
			pedometer_record_expandableListView.expandGroup(0);
		}
		

		// Keeps the map in step with the real expanded state, so the arrow flips when the group
		// row is redrawn.
		pedometer_record_expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
			@Override
			public void onGroupExpand(int groupPosition) {
				mIsCheckedMap.put(groupPosition, true);
			}
		});

		pedometer_record_expandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
			@Override
			public void onGroupCollapse(int groupPosition) {
				mIsCheckedMap.put(groupPosition, false);
			}
		});
	}

	/**
	 * setListener
	 */
	private void setListener() {
		pedometer_record_back_button.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only the back button is registered with this listener, so every other id falls through.
		switch (v.getId()) {
		case R.id.pedometer_record_back_button:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Adapter over the month list. Groups are PedometerRecordModel entries, children are the
	 * SportRecordModel items inside each one, and both kinds of id are simply positions.
	 */
	class PedometerRecordListAdapter extends BaseExpandableListAdapter {

		private List<PedometerRecordModel> mPedometerRecordModels;

		public PedometerRecordListAdapter(List<PedometerRecordModel> mPedometerRecordModels) {
			this.mPedometerRecordModels = mPedometerRecordModels;
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return null;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
				ViewGroup parent) {
			childHolder mChildHolder;
			// Holder pattern: views are inflated and looked up once, then reused through the tag
			// when the list recycles the row.
			if (convertView == null) {
				convertView = LayoutInflater.from(PedometerRecordActivity.this).inflate(R.layout.adapter_pedometer_record_child, null);
				mChildHolder = new childHolder();
				mChildHolder.adapter_pedometer_record_child_day_textView = (TextView) convertView.findViewById(R.id.adapter_pedometer_record_child_day_textView);
				mChildHolder.adapter_pedometer_record_child_week_textView = (TextView) convertView.findViewById(R.id.adapter_pedometer_record_child_week_textView);
				mChildHolder.adapter_pedometer_record_child_time_textView = (TextView) convertView.findViewById(R.id.adapter_pedometer_record_child_time_textView);
				mChildHolder.adapter_pedometer_record_child_steps_textView = (TextView) convertView.findViewById(R.id.adapter_pedometer_record_child_steps_textView);
				mChildHolder.adapter_pedometer_record_child_distance_textView = (TextView) convertView.findViewById(R.id.adapter_pedometer_record_child_distance_textView);
				convertView.setTag(mChildHolder);
			} else {
				mChildHolder = (childHolder) convertView.getTag();
			}
			// Picks the record at childPosition inside the month at groupPosition.
			SportRecordModel sportRecordModel = mPedometerRecordModels.get(groupPosition).getSportRecordModels().get(childPosition);
			long sporttime = sportRecordModel.getSportTime();
			// Formats the timestamp three ways with DateUtils patterns: day of month followed by
			// 号, weekday name, and 24-hour time.
			mChildHolder.adapter_pedometer_record_child_day_textView.setText(DateUtils.convertDate(sporttime, "d")+"号");
			mChildHolder.adapter_pedometer_record_child_week_textView.setText(DateUtils.convertDate(sporttime,"E"));
			mChildHolder.adapter_pedometer_record_child_time_textView.setText(DateUtils.convertDate(sporttime,"HH:mm"));
			// Appends the unit suffixes 步 and 公里 to the raw step and distance values.
			mChildHolder.adapter_pedometer_record_child_steps_textView.setText(sportRecordModel.getSteps()+"步");
			mChildHolder.adapter_pedometer_record_child_distance_textView.setText(sportRecordModel.getDistances()+"公里");
			return convertView;
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			// Child count is the size of that month's record list, so a month with an empty list
			// shows only its header.
			return mPedometerRecordModels.get(groupPosition).getSportRecordModels().size();
		}

		@Override
		public Object getGroup(int groupPosition) {
			return mPedometerRecordModels.get(groupPosition);
		}

		@Override
		public int getGroupCount() {
			return mPedometerRecordModels.size();
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
			GroupHolder groupHolder;
			if (convertView == null) {
				convertView = LayoutInflater.from(PedometerRecordActivity.this).inflate(R.layout.adapter_pedometer_record_group, null);
				groupHolder = new GroupHolder();
				groupHolder.adapter_pedometer_record_group_imageView = (ImageView) convertView.findViewById(R.id.adapter_pedometer_record_group_imageView);
				groupHolder.adapter_pedometer_record_group_month_textView = (TextView) convertView.findViewById(R.id.adapter_pedometer_record_group_month_textView);
				groupHolder.adapter_pedometer_record_group_steps_textView = (TextView) convertView.findViewById(R.id.adapter_pedometer_record_group_steps_textView);
				convertView.setTag(groupHolder);
			} else {
				groupHolder = (GroupHolder) convertView.getTag();
			}
			// The arrow follows the shared map, not isExpanded: down when collapsed, up when
			// expanded.
			if (!mIsCheckedMap.get(groupPosition)) {
				groupHolder.adapter_pedometer_record_group_imageView.setImageResource(R.drawable.table_arrow_down);
			} else {
				groupHolder.adapter_pedometer_record_group_imageView.setImageResource(R.drawable.table_arrow_up);
			}

			PedometerRecordModel pedometerRecordModel = mPedometerRecordModels.get(groupPosition);
			
			groupHolder.adapter_pedometer_record_group_month_textView.setText(pedometerRecordModel.getSportMonthDate());
			// Header shows the month label and the month's step total; for example, a total of
			// 12000 reads 本月总计12000步.
			groupHolder.adapter_pedometer_record_group_steps_textView.setText("本月总计"+pedometerRecordModel.getSportMonthNum()+"步");
			return convertView;
		}

		/**
		 * Cached views of one group row, stored as that row's tag.
		 */
		class GroupHolder {
			ImageView adapter_pedometer_record_group_imageView;
			TextView adapter_pedometer_record_group_month_textView;
			TextView adapter_pedometer_record_group_steps_textView;
		}

		/**
		 * Cached views of one child row, stored as that row's tag.
		 */
		class  childHolder {
			TextView adapter_pedometer_record_child_day_textView;
			TextView adapter_pedometer_record_child_week_textView;
			TextView adapter_pedometer_record_child_time_textView;
			TextView adapter_pedometer_record_child_steps_textView;
			TextView adapter_pedometer_record_child_distance_textView;
		}

		private void setBackgroundDrawable(View view, int resID) {
			view.setBackgroundDrawable(getResources().getDrawable(resID));
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}
	}
}
