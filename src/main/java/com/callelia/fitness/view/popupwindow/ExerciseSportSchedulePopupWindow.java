/*
 * Shows a non-focusable, transparent, full-width popup with workout progress: a "current/all"
 * counter and three overlaid bars. The two disabled seek bars mark the end of the X section and of
 * the X plus Y sections. The progress bar shows the exercise in progress. All counts come from
 * ISlimDao through initSchedule(). Both overridden show methods call initSchedule() before
 * showing, so the figures reflect the database at show time.
 */
package com.callelia.fitness.view.popupwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.ExerciseSportModel;
import com.callelia.fitness.db.UserDayTaskModel;
import com.callelia.fitness.db.UserSchemaStageModel;

public class ExerciseSportSchedulePopupWindow extends PopupWindow {

	private View mMenuView;
	/**
	 * Disabled in the constructor so they act only as markers and cannot be dragged.
	 */
	private SeekBar mScheduleSeekBar1;
	private SeekBar mScheduleSeekBar2;
	private ProgressBar mScheduleProgressBar;
	private TextView mAllCountTv;
	private TextView mCurrentCountTv;
	
	/**
	 * Supplies exercise day, the stage flag and task code. userSchemaStage supplies the stage code
	 * for the DAO queries.
	 */
	private UserDayTaskModel userDayTask;
	private UserSchemaStageModel userSchemaStage;
	private ISlimDao slimDao;

	
	@SuppressLint("InflateParams")
    public ExerciseSportSchedulePopupWindow(Activity context,UserDayTaskModel userDayTask,UserSchemaStageModel userSchemaStage,ISlimDao slimDao,ExerciseSportModel exerciseSport) {  
        super(context);  
        LayoutInflater inflater = (LayoutInflater) context  
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
        mMenuView = inflater.inflate(R.layout.view_exercise_do_progressbar, null);
        mScheduleSeekBar1 = (SeekBar)mMenuView.findViewById(R.id.exercise_do_progress_bar_seekbar1);
        mScheduleSeekBar2 = (SeekBar)mMenuView.findViewById(R.id.exercise_do_progress_bar_seekbar2);
        mScheduleProgressBar = (ProgressBar)mMenuView.findViewById(R.id.exercise_do_progress_bar);
        mAllCountTv = (TextView)mMenuView.findViewById(R.id.all_count_tv);
        mCurrentCountTv = (TextView)mMenuView.findViewById(R.id.current_count_tv);
        mScheduleSeekBar1.setEnabled(false);
        mScheduleSeekBar2.setEnabled(false);
  
        this.userDayTask = userDayTask;
        this.userSchemaStage = userSchemaStage;
        this.slimDao = slimDao;
        
        // 设置弹出窗体的View  
        this.setContentView(mMenuView);  
        // 设置弹出窗体的宽  
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);  
        // 设置弹出窗体的高  
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);  
        // 设置弹出窗体不获取焦点  
        this.setFocusable(false);  
        // 实例化一个透明的ColorDrawable  
        ColorDrawable dw = new ColorDrawable(0);  
        // 设置弹出窗体的背景  
        this.setBackgroundDrawable(dw);   
    }

	/**
	 * 初始化进度条的progress值
	 */
	private void initSchedule() {
		
		// Reads all counts on each call; nothing is cached between shows.
		int day = userDayTask.getExerciseDay();
		int isMstage = userDayTask.getIsMstage();
		
		int currentCount = slimDao.getMaxOrderExerciseHistoryModels(userDayTask.getTaskCode());
		int allCount = slimDao.getCountOfExerciseSport(userSchemaStage.getStageCode(), isMstage, day);
		
		// The number in progress is the DAO's value plus one, capped at allCount. With 3 and
		// allCount 10 it shows 4/10. With 10 of 10, or any value past the total, it shows 10/10.
		if(currentCount+1 <= allCount) {
			currentCount++;
		} else {
			currentCount = allCount;
		}
		
		//当前正在运动的序号
		mCurrentCountTv.setText(currentCount+"");
		mAllCountTv.setText("/"+allCount);
		
		int stageCode = userSchemaStage.getStageCode();

		// The same count query with a section filter, "X" or "Y", for the same stage, flag and
		// day.
		int xSectionCount = slimDao.getCountOfExerciseSport(stageCode,isMstage,day,"X");
		int ySectionCount = slimDao.getCountOfExerciseSport(stageCode,isMstage,day,"Y");
		//2层的进度条
		mScheduleSeekBar1.setMax(allCount);
		mScheduleSeekBar1.setProgress(xSectionCount);
		mScheduleSeekBar2.setMax(allCount);
		mScheduleSeekBar2.setProgress(xSectionCount + ySectionCount);
		//1层的进度条(当前进度)
		mScheduleProgressBar.setMax(allCount);
		mScheduleProgressBar.setProgress(currentCount);
	}

	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		
		// Refreshes the counts before the popup appears at a fixed location.
		initSchedule();
		super.showAtLocation(parent, gravity, x, y);
	}

	@Override
	public void showAsDropDown(View anchor, int xoff, int yoff) {
		
		// Refreshes the counts before the popup is anchored below a view.
		initSchedule();
		super.showAsDropDown(anchor, xoff, yoff);
	}
}
