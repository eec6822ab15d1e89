/*
 * Shows the level rules screen: the member's avatar, the level icon, total experience, the current
 * and next level, the experience still needed, a progress bar, and a list of level rules below
 * them. lauchActivity packs experience, the LevelModel, sex and avatar URL into a Bundle and opens
 * the screen. onCreate binds the views in initView, wires the back button and the list adapter in
 * setListener, and then fills the header from that Bundle in initData. initView has to run first,
 * because both later steps use the fields it assigns.
 */
package com.callelia.fitness.ui.my.personal;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.db.LevelModel;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.ui.my.account.adapter.LevelRuleAdapter;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.ScrollListView;

/**
 * 等级规则
 * 
 * @Title: LevelRuleActivity.java
 * @Package com.callelia.fitness.ui.my.personal
 * 
 */
public class LevelRuleActivity extends BaseActivity implements View.OnClickListener {

	/**返回*/
	private TextView level_rule_back_button;
	/** 会员头像 */
	private ImageView avatar_imageView;
	/** 等级头像 */
	private ImageView level_img;
	/** 总经验值 */
	private TextView sum_exp_text;
	/** 当前等级 */
	private TextView current_level_text;
	/** 所需等级 */
	private TextView next_level_text;
	/** 经验差值 */
	private TextView diff_exp_text;
	/** 等级进度 */
	private ProgressBar level_progressbar;
	/** 等级列表 */
	private ScrollListView level_listview;
	/**
	 * Outer scroll container that holds the header and the full-height rule list; setListener
	 * scrolls it back to the top.
	 */
	private ScrollView level_scroll;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_level_rule);

		initView();
		setListener();
		initData();
	}

	private void initView() {
		level_rule_back_button = (TextView)findViewById(R.id.level_rule_back_button);
		avatar_imageView = (ImageView)findViewById(R.id.avatar_imageView);
		level_img = (ImageView)findViewById(R.id.level_img);
		sum_exp_text = (TextView)findViewById(R.id.sum_exp_text);
		level_progressbar = (ProgressBar) findViewById(R.id.level_progressbar);
		current_level_text = (TextView)findViewById(R.id.current_level_text);
		next_level_text = (TextView)findViewById(R.id.next_level_text);
		diff_exp_text = (TextView)findViewById(R.id.diff_exp_text);
		level_listview = (ScrollListView)findViewById(R.id.level_listview);
		level_scroll = (ScrollView)findViewById(R.id.level_scroll);
		
		
		// Gives focus to the current-level text at the top of the layout, so focus starts on the
		// header instead of inside the list.
		current_level_text.setFocusable(true);
		current_level_text.setFocusableInTouchMode(true);
		current_level_text.requestFocus();
	}

	private void setListener() {
		level_rule_back_button.setOnClickListener(this);
		level_listview.setAdapter(new LevelRuleAdapter(this));
		// 列表加载后回到顶部
		level_scroll.postDelayed(new Runnable() {
			  
	            @Override
	            public void run() {
	            	level_scroll.scrollTo(0, 0);
	            }
	        }, 300);  
	}

	private void initData() {
		Bundle bundle = this.getIntent().getExtras();
		if(bundle != null) {
			// These defaults apply only when a key is missing; lauchActivity always puts all four
			// keys.
			int experience = bundle.getInt("experience", 0);
			String sex = bundle.getString("sex", "男");
			String avatarUrl = bundle.getString("avatarUrl", "");
			
			// initData needs mLevelModel in the Bundle, since it reads the image and the name from
			// it without a check; lauchActivity always stores it.
			LevelModel mLevelModel = (LevelModel) bundle.getSerializable("mLevelModel");
			GlideUtil.loadAssets(this,"level_icon_v4/" + mLevelModel.getLevelImage(),level_img);
			GlideUtil.loadRoundUserAvatar(this, sex, avatarUrl, avatar_imageView);
			
			sum_exp_text.setText("经验值: " + experience);
			current_level_text.setText(mLevelModel.getName());
			
			// Indices below 20 use the LevelRuleAdapter.sumexp table, where index 1 maps to
			// sumexp[0]. Each entry is a "low-high" string. For an entry "100-299" and experience
			// 150, diffexp is 299 - 150 + 1 = 150, and the bar shows 150 of 299.
			if(mLevelModel.getIndex() < 20) {
					String[] sumexps = LevelRuleAdapter.sumexp[mLevelModel.getIndex() - 1].split("-");
					int sex1 = Integer.valueOf(sumexps[0]);
					int sex2 = Integer.valueOf(sumexps[1]);
					
					// The next level's name comes from the database row with index one higher, so
					// for index 19 the row for index 20 has to exist.
					LevelModel nextlevel = applicationEx.getUserDaoHelper().getMyDao().getLevelByIndex(mLevelModel.getIndex() + 1);
					
					next_level_text.setText(nextlevel.getName());
					int diffexp = sex2 - experience + 1;
					diff_exp_text.setText("距离升级还差" + diffexp + "经验值");
					
					level_progressbar.setMax(sex2);
					level_progressbar.setProgress(experience);
					
			}else {
				// At index 20 or above the level texts are fixed and the bar is full;
				// diff_exp_text is not set and keeps its layout text.
				current_level_text.setText("9段");
				next_level_text.setText("10段");
				level_progressbar.setMax(100);
				level_progressbar.setProgress(100);
			}
			
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.level_rule_back_button:
			finish();
			break;

		default:
			break;
		}
	}
	
	/**
	 * Builds the Bundle that initData reads; the keys here have to match the ones used there.
	 */
	public static void lauchActivity(Context ctx, int experience, LevelModel mLevelModel, String sex, String avatarUrl) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("mLevelModel", mLevelModel);
		bundle.putInt("experience", experience);
		bundle.putString("sex", sex);
		bundle.putString("avatarUrl", avatarUrl);
		Utils.jumpUI(ctx, LevelRuleActivity.class, bundle);
	}

}
