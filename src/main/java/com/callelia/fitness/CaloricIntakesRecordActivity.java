/*
 * Lists eaten-food records in groups, each a CaloricIntakesRecordModel holding CaloricIntake rows,
 * under a total calorie figure and a comparison phrase. Each onResume reloads the groups with
 * getAllCaloricIntakesByEaten(1), sums the groups' getSportMonthNum values into allCal, and
 * rebuilds the adapter with every group expanded. mIsCheckedMap holds each group's expanded flag:
 * the expand and collapse listeners write it, and getGroupView reads it to pick the arrow icon.
 * Long-pressing a row opens a confirm dialog. On confirm, the row is deleted from the database and
 * from the in-memory list, its calories are taken off the group total, and the overall total is
 * recomputed.
 */
package com.callelia.fitness;

import android.content.DialogInterface;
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

import com.callelia.fitness.db.CaloricIntake;
import com.callelia.fitness.db.CaloricIntakesRecordModel;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.Utils;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 菜谱历史记录
 */
public class CaloricIntakesRecordActivity  extends BaseActivity implements View.OnClickListener{

	private Button record_back_button;
	private Button record_search;

	private TextView record_cal_textView;
	private TextView left_cal_like_text;
	private TextView cal_like_textView;
	private ExpandableListView record_expandableListView;

	private RelativeLayout mNoRecordLayout;//暂无记录

	/**
	 * The adapter holds this same list object, so rows removed through the adapter are also seen
	 * when the delete handler re-sums this list.
	 */
	private List<CaloricIntakesRecordModel> caloricIntakes ;
	private CalRecordListAdapter calRecordListAdapter;

	/**
	 * Keyed by group position, it needs an entry for every group before getGroupView runs, because
	 * that method unboxes get(groupPosition) directly.
	 */
	private Map<Integer, Boolean> mIsCheckedMap;//判断record_expandableListView收起/展开

	private int allCal  = 0;//卡路里总量

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_caloric_record);
		findViewById();
		setListener();
	}

	@Override
	public void onResume() {
		super.onResume();
		// init runs on every resume rather than once in onCreate, so the list and the total are
		// rebuilt from the database each time the page comes back to the front.
		init();
		MobclickAgent.onPageStart("菜谱历史记录页");
		MobclickAgent.onResume(this);
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("菜谱历史记录页");
		MobclickAgent.onPause(this);
	}

	/**
	 * This no-argument overload sits beside Activity's findViewById(int); the calls inside resolve
	 * to the int version.
	 */
	private void findViewById(){
		record_back_button = (Button) findViewById(R.id.record_back_button);
		record_search = (Button) findViewById(R.id.record_search);

		record_cal_textView = (TextView) findViewById(R.id.record_cal_textView);
		left_cal_like_text = (TextView) findViewById(R.id.left_cal_like_text);
		cal_like_textView = (TextView) findViewById(R.id.cal_like_text);
		record_expandableListView = (ExpandableListView) findViewById(R.id.pedometer_record_expandableListView);
		mNoRecordLayout = (RelativeLayout)findViewById(R.id.pedometer_no_record_layout);

	}
	private void init(){
		//初始化菜谱记录
		caloricIntakes = applicationEx.getDBService().getAllCaloricIntakesByEaten(1);
		mIsCheckedMap = new HashMap<Integer, Boolean>();

		allCal = 0;//遍历前给卡路里置0

		// Every group starts marked expanded, which matches the expandGroup loop below. The total
		// is the sum of the groups' stored totals, not a fresh sum over rows: groups of 300 and
		// 450 give 750.
		for(int i=0;i<caloricIntakes.size();i++){
			mIsCheckedMap.put(i, true);
			//遍历计算卡路里总量
			allCal = allCal + caloricIntakes.get(i).getSportMonthNum();
		}

		if(caloricIntakes.size()==0){
			record_expandableListView.setVisibility(View.GONE);
			mNoRecordLayout.setVisibility(View.VISIBLE);

		}else{
			mIsCheckedMap.put(0, true);
			record_expandableListView.setVisibility(View.VISIBLE);
			mNoRecordLayout.setVisibility(View.GONE);

		}
		// 设置适配器
		calRecordListAdapter = new CalRecordListAdapter(caloricIntakes);
		// 设置图标为null，去除ExpandListview自带的图标
		record_expandableListView.setGroupIndicator(null);
		record_expandableListView.setAdapter(calRecordListAdapter);
		// 默认让列表全部展开
		if (caloricIntakes.size() > 0) {
			// The expand listener is attached only after this loop, so these calls leave
			// mIsCheckedMap as already seeded with true.
			for (int i = 0; i < caloricIntakes.size(); i++) {
				record_expandableListView.expandGroup(i);
			}
		}
		// 设置ExpandableListView某一组被展开的监听回调
		record_expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
			public void onGroupExpand(int groupPosition) {
				mIsCheckedMap.put(groupPosition, true);
			}
		});
		// 设置ExpandableListView某一组被关闭的监听回调
		record_expandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
			public void onGroupCollapse(int groupPosition) {
				mIsCheckedMap.put(groupPosition, false);
			}
		});

		record_cal_textView.setText(""+allCal);
		getCalLike(allCal);
	}
	//吃完卡路里的反差/吃多了卡路里的体积
	private void getCalLike(float allCalTxt) {
		// Picks a food to match the total. Up to 60 gives one apple, and above 60 but below 174
		// gives half a bowl of rice. Larger totals are divided by 174 (rice bowls), 1763 (roast
		// chickens), 18000 (roast piglets), 40600 (roast lambs) or 276500 (pigs), and getCnt
		// rounds the count. For example, 500 / 174 = 2.87 gives "3碗米饭".
		String cntTxt = "";
		// A zero total hides the leading label, and no branch below matches, so the phrase stays
		// empty.
		if(allCalTxt==0){
			left_cal_like_text.setVisibility(View.GONE);
		}else{
			left_cal_like_text.setVisibility(View.VISIBLE);
		}
		if(allCalTxt!=0&&allCalTxt<=60){
			cntTxt = cntTxt+"一颗苹果";
		}
		// Boundaries follow the else-if order. Exactly 60 matches only the apple case, and exactly
		// 18000 falls in the chicken branch: 18000 / 1763 = 10.21 gives "10.5只烧鸡".
		if(allCalTxt!=0&&allCalTxt>60 && allCalTxt<174){
			cntTxt = cntTxt+"半碗米饭";
		}else if(allCalTxt>=174 && allCalTxt<1763){
			float cntTmp = allCalTxt/174;
			cntTxt = cntTxt+getCnt(cntTmp)+"碗米饭";
		}else if(allCalTxt>=1763&&allCalTxt<=18000){
			float cntTmp = allCalTxt/1763;
			cntTxt = cntTxt+getCnt(cntTmp)+"只烧鸡";
		}else if(allCalTxt>=18000 && allCalTxt<40600){
			float cntTmp = allCalTxt/18000;
			cntTxt = cntTxt+getCnt(cntTmp)+"只烤乳猪";
		}else if(allCalTxt>=40600 && allCalTxt<276500){
			float cntTmp = allCalTxt/40600;
			cntTxt = cntTxt+getCnt(cntTmp)+"只烤全羊";
		}else if(allCalTxt>=276500){
			float cntTmp = allCalTxt/276500;
			cntTxt = cntTxt+getCnt(cntTmp)+"头家猪";
		}

		cal_like_textView.setText(cntTxt);
	}
	/**
	 * Rounds up to a half step. A fraction of 0.5 or more gives the next whole number, and a zero
	 * fraction gives the whole part alone; otherwise
	 * the whole part plus ".5". So 1.72 gives "2", 1.15 gives "1.5" and 0.3 gives "0.5".
	 * BigDecimal is built from Float.toString, so the fraction is taken from the printed value,
	 * not the binary one.
	 */
	private String getCnt(float cntTmp){
		String retStr = "";
		// The int cast truncates toward zero, so for 2.87 cnt is 2 and the fraction is 0.87.
		int cnt = (int)cntTmp;
		BigDecimal b1 = new BigDecimal(Float.toString(cntTmp));
		BigDecimal b2 = new BigDecimal(Integer.toString(cnt));
		float cntNum = b1.subtract(b2).floatValue();
		if(cntNum==0){
			retStr = String.valueOf(cnt);
		}else if(cntNum>=0.5){
			cnt = cnt+1;
			retStr = String.valueOf(cnt);
		}else{
			 retStr = String.valueOf(cnt);
			 retStr = retStr + ".5";
		}

		return retStr;
	}

	private void setListener(){
		record_back_button.setOnClickListener(this);
		record_search.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.record_back_button:
			finish();
			break;
		case R.id.record_search:
			Utils.jumpUI(this, CourseSearchActivity.class, false, false);
			break;

		default:
			break;
		}
	}
	/**
	 * 记录适配器
	 */
	class CalRecordListAdapter extends BaseExpandableListAdapter{
		/**
		 * This is the same list as caloricIntakes, so the delete handler's changes are visible
		 * through both references.
		 */
		private List<CaloricIntakesRecordModel> mcaloricIntakesRecordModel;

		public CalRecordListAdapter(List<CaloricIntakesRecordModel> caloricIntakesRecordModel) {
			this.mcaloricIntakesRecordModel = caloricIntakesRecordModel;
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
		public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
				View convertView, ViewGroup parent) {
			// Holder pattern: the child views are looked up once per inflated row and then reused
			// from the tag when the row is recycled.
			final childHolder mChildHolder;
			if (convertView == null) {
				convertView = LayoutInflater.from(CaloricIntakesRecordActivity.this).inflate(R.layout.adapter_caloric_record_child, null);
				mChildHolder = new childHolder();
				mChildHolder.adapter_pedometer_record_child_day_textView = (TextView) convertView.findViewById(R.id.adapter_pedometer_record_child_day_textView);
				mChildHolder.adapter_pedometer_record_child_week_textView = (TextView) convertView.findViewById(R.id.adapter_pedometer_record_child_week_textView);
				mChildHolder.adapter_pedometer_record_child_time_textView = (TextView) convertView.findViewById(R.id.adapter_pedometer_record_child_time_textView);
				mChildHolder.adapter_pedometer_record_child_name_textView = (TextView) convertView.findViewById(R.id.adapter_pedometer_record_child_name_textView);
				mChildHolder.adapter_pedometer_record_child_amount_textView = (TextView) convertView.findViewById(R.id.adapter_pedometer_record_child_amount_textView);
				mChildHolder.adapter_pedometer_record_child_cal_textView = (TextView) convertView.findViewById(R.id.adapter_pedometer_record_child_cal_textView);
				convertView.setTag(mChildHolder);
			}else{
				mChildHolder = (childHolder) convertView.getTag();
			}
			// Child positions index directly into the group's CaloricIntake list, which
			// getChildrenCount also reports.
			final CaloricIntake caloricIntake = mcaloricIntakesRecordModel.get(groupPosition).getCaloricIntakes().get(childPosition);

			final String time = caloricIntake.getRecordTime();
			final String date = caloricIntake.getRecordDate();
			// The record date must parse as "yyyy-MM-dd". If parsing fails, the exception is only
			// printed, and a recycled row keeps its previous day and weekday text.
			DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			try {
				mChildHolder.adapter_pedometer_record_child_day_textView.setText(DateUtils.convertDate(sdf.parse(date).getTime(),"d")+"号");
				mChildHolder.adapter_pedometer_record_child_week_textView.setText(DateUtils.convertDate(sdf.parse(date).getTime(),"E"));
			} catch (ParseException e) {
				e.printStackTrace();
			}

			mChildHolder.adapter_pedometer_record_child_time_textView.setText(DateUtils.convertDate(time, "HH:mm"));
			mChildHolder.adapter_pedometer_record_child_name_textView.setText(caloricIntake.getCourseName());
			mChildHolder.adapter_pedometer_record_child_amount_textView.setText(caloricIntake.getAmount()+"克");
			// cal is per 100 g, so row calories are cal × amount / 100 in integer arithmetic. For
			// example, 116 × 150 / 100 gives 174千卡.
			mChildHolder.adapter_pedometer_record_child_cal_textView.setText(caloricIntake.getCal()*caloricIntake.getAmount()/100+"千卡");
			// The listener is set on every bind and replaces the one on a recycled view, so it
			// captures this row's group and child positions.
			convertView.setOnLongClickListener(new View.OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {

					showAlertDialog("提示", "您确认删除此记录吗！", "确定", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// The database row is deleted first, and the in-memory model is then
							// patched to match instead of being reloaded.
							applicationEx.getDBService().deleteCaloricIntake(date,caloricIntake,1);
							int sportNum = mcaloricIntakesRecordModel.get(groupPosition).getSportMonthNum();
							int needCal = 0;
							needCal = mcaloricIntakesRecordModel.get(groupPosition).getSportMonthNum();
							int sportCal = mcaloricIntakesRecordModel.get(groupPosition).getCaloricIntakes().get(childPosition).getCal();//每百克卡路里
							int sportAmount = mcaloricIntakesRecordModel.get(groupPosition).getCaloricIntakes().get(childPosition).getAmount();//克数
							// For example, a group at 750 losing a 200 g row at 150 per 100 g
							// becomes 750 − 300 = 450.
							needCal = needCal- sportAmount * sportCal /100;
							mcaloricIntakesRecordModel.get(groupPosition).setSportMonthNum(needCal);
							// The removal must come after cal and amount are read, because those
							// reads index the list by the same childPosition.
							mcaloricIntakesRecordModel.get(groupPosition).getCaloricIntakes().remove(childPosition);
							calRecordListAdapter.notifyDataSetChanged();
							// The grand total is re-summed over all groups from the patched group
							// totals, and the comparison phrase is refreshed to match.
							allCal = 0;
							for(int i=0;i<caloricIntakes.size();i++){
								//遍历计算卡路里总量
								allCal = allCal + caloricIntakes.get(i).getSportMonthNum();
							}
							record_cal_textView.setText(""+allCal);
							getCalLike(allCal);
							toast("删除成功!");
						}

					}, "取消", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {

						}

					});
					// Returning false leaves the long press unconsumed.
					return false;
				}
			});

			return convertView;
		}
		@Override
		public int getChildrenCount(int groupPosition) {
			return mcaloricIntakesRecordModel.get(groupPosition).getCaloricIntakes().size();
		}

		@Override
		public Object getGroup(int groupPosition) {
			return mcaloricIntakesRecordModel.get(groupPosition);
		}
		@Override
		public int getGroupCount() {
			return mcaloricIntakesRecordModel.size();
		}
		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}
		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			GroupHolder mGroupHolder;
			if (convertView == null) {
				convertView = LayoutInflater.from(CaloricIntakesRecordActivity.this).inflate(R.layout.adapter_caloric_record_group, null);
				mGroupHolder = new GroupHolder();
				mGroupHolder.adapter_pedometer_record_group_imageView = (ImageView) convertView.findViewById(R.id.adapter_pedometer_record_group_imageView);
				mGroupHolder.adapter_pedometer_record_group_month_textView = (TextView) convertView.findViewById(R.id.adapter_pedometer_record_group_month_textView);
				mGroupHolder.adapter_pedometer_record_group_cal_textView = (TextView) convertView.findViewById(R.id.adapter_pedometer_record_group_cal_textView);
				convertView.setTag(mGroupHolder);
			} else {
				mGroupHolder = (GroupHolder) convertView.getTag();
			}

			//根据二级条目的收起/展开状态设置箭头
			if(!mIsCheckedMap.get(groupPosition)){
				mGroupHolder.adapter_pedometer_record_group_imageView.setImageResource(R.drawable.table_arrow_down);
			}else{
				mGroupHolder.adapter_pedometer_record_group_imageView.setImageResource(R.drawable.table_arrow_up);
			}

			final CaloricIntakesRecordModel group = mcaloricIntakesRecordModel.get(groupPosition);
			mGroupHolder.adapter_pedometer_record_group_month_textView.setText(group.getSportMonthDate());
			mGroupHolder.adapter_pedometer_record_group_cal_textView.setText(group.getSportMonthNum()+"千卡");

			return convertView;
		}
		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}
		@Override
		public boolean hasStableIds() {
			return true;
		}

		private void setBackgroundDrawable(View view, int resID) {
			view.setBackgroundDrawable(getResources().getDrawable(resID));
		}

		class GroupHolder{
			ImageView adapter_pedometer_record_group_imageView;
			TextView adapter_pedometer_record_group_month_textView,
			adapter_pedometer_record_group_cal_textView;
		}

		class childHolder{
			TextView adapter_pedometer_record_child_day_textView,
			adapter_pedometer_record_child_week_textView,
			adapter_pedometer_record_child_time_textView,
			adapter_pedometer_record_child_name_textView,
			adapter_pedometer_record_child_amount_textView,
			adapter_pedometer_record_child_cal_textView;
		}

	}
}
