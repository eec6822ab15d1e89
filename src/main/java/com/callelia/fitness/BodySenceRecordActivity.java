/*
 * Records how many repetitions of a counted body-area exercise the user did and turns that count
 * into a sport record. onCreate reads the CountSportModel from the intent extras, fixes a
 * suggested upper limit of 100, binds views, shows the prompt texts and schedules the soft
 * keyboard to open. On save the entry is checked for empty and non-integer text; a count over the
 * limit opens a dialog that either records the limit instead or reopens the keyboard for editing.
 * initSportRecord computes calories from count, the user's weight and the sport's per-unit value,
 * adds them to the user's daily totals, saves the user, then forwards the record to
 * SportFinishActivity and closes.
 */
package com.callelia.fitness;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.callelia.fitness.db.CountSportModel;
import com.callelia.fitness.db.SportRecordModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class BodySenceRecordActivity extends BaseActivity {

    public final static String TAG = BodySenceRecordActivity.class.getSimpleName();

    public final static int REQUEST_CODE_ADDSUCCESS = 0;
    public final static int REQUEST_CODE_SELECTSUCCESS = 1;

    private Button bodysence_record_back_button;
    private TextView bodysence_record_save_button;
    private EditText bodysence_record_value_editText;
    private TextView bodysence_record_name_textView;
    private TextView bodysence_record_upLimit_textView;
    /**
     * Kept because initSportRecord reuses this same extras bundle to pass the record on, so the
     * incoming "bodysencesport" entry travels to the next screen too.
     */
    private Bundle bundle;

    private CountSportModel sportModel;

    private String name;
    /**
     * Set only when extras are present; without them it keeps its default of 0.
     */
    private int upLimit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bodysence_record);
        bundle = getIntent().getExtras();
        if(bundle != null){
            sportModel = (CountSportModel) bundle.getSerializable("bodysencesport");
            name = sportModel.getSportName();
            upLimit = 100;
        }
        findViewById();
        setListener();
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("局部运动记录页");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("局部运动记录页");
        MobclickAgent.onPause(this);
    }

    private void findViewById(){
        bodysence_record_back_button = (Button)findViewById(R.id.bodysence_record_back_button);
        bodysence_record_save_button = (TextView) findViewById(R.id.bodysence_record_save_button);
        bodysence_record_value_editText = (EditText) findViewById(R.id.bodysence_record_value_editText);
        bodysence_record_name_textView = (TextView) findViewById(R.id.bodysence_record_name_textView);
        bodysence_record_upLimit_textView = (TextView) findViewById(R.id.bodysence_record_upLimit_textView);
        // Show the soft keyboard shortly after the views are set up
        Timer timer = new Timer();
        // The task runs on the Timer's own background thread after the delay, not on the UI
        // thread, and asks for the keyboard without forcing it (flag 0).
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) bodysence_record_value_editText.getContext().
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(bodysence_record_value_editText, 0);
            }
        }, 998);

    }

    private void setListener(){
        bodysence_record_back_button.setOnClickListener(onBack);
        bodysence_record_save_button.setOnClickListener(onSave);
    }

    private void init(){
        bodysence_record_name_textView.setText("请输入您的"+name+"运动的运动次数（个数）");
        bodysence_record_upLimit_textView.setText("建议每次运动不超过："+upLimit+"个");
    }

    /**
     * 记录运动，积累
     */
    private void initSportRecord(int count,CountSportModel sport){
        UserModel userModel = applicationEx.getCurrentUser();
        double weight = userModel.getCurrentWeight();
        // Example: count 20, weight 50, standard value 0.05 gives 50 * 0.05 = 2.5, times 20 = 50.0
        // after rounding to one decimal, so gold and exp are both 50.
        double cal = DoubleUtil.round(DoubleUtil.mul(count,DoubleUtil.mul(weight,sport.getStandardCals())),1);
        double goldDecimal = DoubleUtil.round(cal,0);
        int gold = (int)goldDecimal;
        int exp = (int)goldDecimal;

        SportRecordModel sportRecordModel = new SportRecordModel();
        // Cals, exp and gold on the record all take cal cast to int, which drops the decimal part.
        sportRecordModel.setCals((int)cal);
        sportRecordModel.setExp((int)cal);
        sportRecordModel.setGold((int)cal);
        sportRecordModel.setTimes(count);
        sportRecordModel.setSportName(name);
        sportRecordModel.setSportType(0);
        sportRecordModel.setSportGoldType(3);
        sportRecordModel.setSportTime(new Date().getTime());
        sportRecordModel.setSportDate(DateUtils.getCurrentDate());
        sportRecordModel.setSaveflag(1);

        // Today's experience, gold and fat loss are added onto the user's existing totals rather
        // than replaced.
        userModel.setTodayExperience(userModel.getTodayExperience() + exp);
        userModel.setTodayGold(userModel.getTodayGold() + gold);
        userModel.setTodayLossFat(userModel.getTodayLossFat() + (int) cal);
        userModel.setTodayDate(new Date());

        // Only the user is written to the database here; the record itself leaves this screen only
        // inside the bundle.
        applicationEx.getDBService().updateUser(userModel);

        bundle.putSerializable("sport_record", sportRecordModel);
        bundle.putString("unit", "个");

        startUpActivity(SportFinishActivity.class, bundle);
        // Finishing after starting the next screen means back from SportFinishActivity does not
        // return to this entry form.
        this.finish();

    }

    /**返回监听*/
    private View.OnClickListener onBack = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            BodySenceRecordActivity.this.finish();
        }
    };

    /**保存监听*/
    private View.OnClickListener onSave = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            if(StringUtils.isEmpty(bodysence_record_value_editText.getText().toString())){
                bodysence_record_value_editText.setError("数据不能为空");
            }else{
                int count;
                try {
                    // Non-digit text, or a number too large for an int, throws
                    // NumberFormatException, which shows the format error and saves nothing.
                    count = Integer.parseInt(bodysence_record_value_editText.getText().toString());
                } catch (NumberFormatException e) {
                    bodysence_record_value_editText.setError("数据格式不正确");
                    return;
                }
                // Example: with the limit at 100, entering 150 opens the dialog; confirming
                // records 100, not 150.
                if(count > upLimit){
                    showAlertDialog("提示","您记录的数据超出了运动上限，您可以多运动几次，但每次运动不要过量哦！","确定", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            initSportRecord(upLimit, sportModel);
                        }
                    },"修改",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Choosing to edit reopens the soft keyboard on the same field, with
                            // the entered text still in place.
                            InputMethodManager inputManager =
                                    (InputMethodManager) bodysence_record_value_editText.getContext().
                                            getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputManager.showSoftInput(bodysence_record_value_editText, 0);
                        }
                    });
                }else{
                    initSportRecord(count, sportModel);
                }
            }
        }
    };



}
