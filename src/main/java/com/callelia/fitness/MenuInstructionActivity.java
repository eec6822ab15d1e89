/*
 * A recipe instruction screen whose content comes entirely from its layout. Its only behaviour is
 * a back button that finishes the activity. Page and session reporting to an analytics agent runs
 * in onResume and onPause, and the page name in the two calls must match.
 */
package com.callelia.fitness;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.umeng.analytics.MobclickAgent;

public class MenuInstructionActivity extends BaseActivity implements View.OnClickListener{
	
	private Button mBackButton;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Everything this screen shows is defined in this layout, so init has nothing to load.
		setContentView(R.layout.activity_menu_instruction);
		findViewById();
		setListener();
		init();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("菜谱说明"); //统计页面
		MobclickAgent.onResume(this);          //统计时长
	}
	
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("菜谱说明"); // 保证 onPageEnd 在onPause 之前调用
		MobclickAgent.onPause(this);
	}
	
	private void findViewById() {
		// Only the back button is looked up, because it is the only view this code responds to.
		mBackButton = (Button) findViewById(R.id.menu_instruction_back_button);
	}

	
	private void setListener(){
		mBackButton.setOnClickListener(this);
	}
	
	//初始化数据
	private void init(){
		
	}
	
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.menu_instruction_back_button:
				finish();
				break;
			default:
				break;
		}
	}
	
	
}
