/*
 * Records that the user ate an amount of a course passed in the intent. The course name is shown
 * and the amount field is preselected for overwriting. On commit, a CaloricIntake row with the
 * course's calories, id, name and picture and the current date and time is saved through the
 * database service. Both commit and back go through onBackPressed, which applies a slide-down exit
 * animation.
 */
package com.callelia.fitness;

import android.content.Context;
import android.os.Bundle;
import android.text.Selection;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.callelia.fitness.db.CaloricIntake;
import com.callelia.fitness.json.menu.CoursesDto;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;

public class RecordCalActivity extends BaseActivity implements View.OnClickListener{

    private EditText amountEt;

    private Context mContext;
    /**
     * Read from the intent extra "course"; initView and commit dereference it, so the launching
     * intent must supply it.
     */
    private CoursesDto course;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recordcal);
        mContext = this;
        if(getIntent() != null){
            course = (CoursesDto) getIntent().getSerializableExtra("course");
        }

        initView();
    }

    @Override
    public void onResume() {
        super.onResume();

        MobclickAgent.onPageStart("菜谱记录热量页");
        MobclickAgent.onResume(this);
    };

    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd("菜谱记录热量页");
        MobclickAgent.onPause(this);

    };

    private void initView(){

        Button backBtn = (Button) findViewById(R.id.act_recordCal_back_btn);
        backBtn.setOnClickListener(this);

        TextView commitBtn = (TextView) findViewById(R.id.act_recordCal_commit_btn);
        commitBtn.setOnClickListener(this);

        TextView courseNameTv = (TextView) findViewById(R.id.act_recordCal_name_tv);
        courseNameTv.setText(course.getName());

        amountEt = (EditText) findViewById(R.id.act_recordCal_amount_et);
        // Selecting any existing text lets the first keystroke replace it.
        Selection.selectAll(amountEt.getText());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.act_recordCal_commit_btn:
                if(!Utils.isEmpty(amountEt.getText().toString())){
                    // Empty input is rejected here. Text that is not a whole number makes
                    // parseInt throw, and the commit is then ignored.
                    int amount;
                    try {
                        amount = Integer.parseInt(amountEt.getText().toString());
                    } catch (NumberFormatException e) {
                        break;
                    }
                    CaloricIntake caloricIntake = new CaloricIntake();
                    caloricIntake.setAmount(amount);
                    // Calories are narrowed to int for storage, and the amount is stored beside
                    // them rather than multiplied in here.
                    caloricIntake.setCal((int) course.getCalories());
                    caloricIntake.setCourseId(course.getId());
                    caloricIntake.setCourseName(course.getName());
                    caloricIntake.setEaten(1);
                    caloricIntake.setPicUrl(course.getPicurl());
                    // Date and time go into separate fields, the time in hour-minute form.
                    caloricIntake.setRecordDate(DateUtils.getCurrentDate());
                    caloricIntake.setRecordTime(DateUtils.getHHmm(new Date()));

                    saveCourse2DB(caloricIntake);
                    Toast.makeText(mContext, "记录成功", Toast.LENGTH_SHORT).show();
                    new ArrayList<CoursesDto>();
                    Utils.getCourseIdList(applicationEx.getDBService()
                            .getAllFavoriteCourse());

                    onBackPressed();
                }
                break;
            case R.id.act_recordCal_back_btn:
                onBackPressed();
                break;
        }
    }

    private void saveCourse2DB(CaloricIntake caloricIntake){
        applicationEx.getDBService().saveCaloricIntake(caloricIntake);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // This must follow finish so it replaces the default exit animation with push_bottom_out;
        // commit and back both end here.
        overridePendingTransition(0, R.anim.push_bottom_out);
    }
}
