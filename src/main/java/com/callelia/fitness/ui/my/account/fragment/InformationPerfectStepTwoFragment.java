/*
 * Second step of the profile form, collecting sex, height, weight and birthday. init fills the
 * fields from the current user. A single input dialog serves both height and weight, and a lazily
 * created date dialog serves the birthday. Both dialogs use this fragment as their click listener,
 * so onClick also handles the dialogs' own button ids. The getters return the displayed text as
 * is, for the parent to read, while Next posts an EventBean with its button id through
 * ClassConcrete.
 */
package com.callelia.fitness.ui.my.account.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.BaseFragment;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.dialog.SelectDateDialog;
import com.callelia.fitness.view.dialog.WeightInputDialog;

import java.util.Date;

public class InformationPerfectStepTwoFragment extends BaseFragment implements OnClickListener{

    /**
     * Female is the starting choice, kept when there is no current user or the user has no gender.
     */
    private java.lang.String mSex = "女";
    private ImageView manRadioBtn;
    private ImageView womanRadioBtn;
    private TextView fragment_info_perfect_height_edit;
    private TextView fragment_info_perfect_weight_edit;

    private TextView mBirthdayTextView;
    private Button mNextButton;
    private SelectDateDialog selectDatePopupWindow;
    /**
     * Shared touch effect for the Next button, added alongside its click listener.
     */
    private OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();
	private RelativeLayout man_layout;
	private RelativeLayout woman_layout;
	private ImageView manCheck;
	private ImageView womanCheck;
	private WeightInputDialog inputDialog;

    public InformationPerfectStepTwoFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_information_perfect_step_two;
    }

    @Override
    public void findViewById() {
    	man_layout=(RelativeLayout) findViewById(R.id.man_layout);
    	woman_layout=(RelativeLayout) findViewById(R.id.woman_layout);
        manRadioBtn = (ImageView) findViewById(R.id.fragment_info_perfect_man_radioButton);
        womanRadioBtn = (ImageView) findViewById(R.id.fragment_info_perfect_woman_radioButton);
        fragment_info_perfect_height_edit = (TextView) findViewById(R.id.fragment_info_perfect_height_edit);
        fragment_info_perfect_weight_edit = (TextView) findViewById(R.id.fragment_info_perfect_weight_edit);
        mBirthdayTextView = (TextView) findViewById(R.id.fragment_info_perfect_birthday_textView);
        mNextButton = (Button) findViewById(R.id.fragment_info_perfect_step_two_next_button);
        manCheck = (ImageView)findViewById(R.id.man_check);
        womanCheck = (ImageView)findViewById(R.id.woman_check);
    }

    @Override
    public void setListener() {

        man_layout.setOnClickListener(this);
        woman_layout.setOnClickListener(this);
        mBirthdayTextView.setOnClickListener(this);
        mNextButton.setOnClickListener(this);
        fragment_info_perfect_height_edit.setOnClickListener(this);
        fragment_info_perfect_weight_edit.setOnClickListener(this);
        mNextButton.setOnTouchListener(onToucDarkListenerWithAnimation);
    }

    @Override
    public void init() {

    	// One dialog is built with this fragment as listener; its title is changed before each
    	// show to choose height or weight.
    	inputDialog = AlertDialogUtil.getInputDialog(mActivity, this, "您的体重");
        UserModel userModel = applicationEx.getCurrentUser();

        if(null != userModel){

            // An empty gender falls back to "女" before the selection is drawn.
            mSex = TextUtils.isEmpty(userModel.getGender())? "女" : userModel.getGender();
            checkSex(mSex);
            
            final double weight = userModel.getCurrentWeight();

            // Zero or negative stored values leave the field with its layout text, and the same
            // holds for height below.
            if(weight > 0){
                fragment_info_perfect_weight_edit.setText(""+weight);
            }

            final int height = userModel.getHeight();

            if(height > 0){
                fragment_info_perfect_height_edit.setText(""+height);
            }

            final Date birthday = userModel.getBirthday();

            // A missing birthday, or one at or before the epoch, is not shown.
            if(birthday != null && birthday.getTime() > 0 ){
                mBirthdayTextView.setText(DateUtils.convertDate(birthday.getTime(), "yyyy年M月d日"));
            }

        }
    }

    private void showSelectDatePopWindow(){

        // The date dialog is created on first use only. Its starting date is the user's birthday
        // as it was then, or the fixed default, and later opens reuse the same dialog.
        if(selectDatePopupWindow == null){

            String birthday = "1995-06-01";

            final UserModel userModel = applicationEx.getCurrentUser();

            if(userModel != null) {
                final Date _birthday = userModel.getBirthday();
                if(_birthday != null && (_birthday.getTime() > 0)){
                    birthday = DateUtils.convertDate(_birthday.getTime(), "yyyy-MM-dd");
                }
            }

            selectDatePopupWindow = new SelectDateDialog(getActivity(), "请选择出生日期",
            		birthday, true,this);

        }

        selectDatePopupWindow.show();

    }

    /**
     * Only "男" selects the male styling. Any other string, including an unexpected gender from the
     * user record, takes the female styling, while mSex still keeps the string passed in.
     */
    private void checkSex(String mSex2) {
    	mSex=mSex2;
		if(mSex2.equals("男")){
			man_layout.setAlpha(1);
			woman_layout.setAlpha(0.4f);
			manRadioBtn.setImageResource(R.mipmap.icon_register_man_s);
		    womanRadioBtn.setImageResource(R.mipmap.icon_register_woman_n);
		    manCheck.setVisibility(View.VISIBLE);
		    womanCheck.setVisibility(View.GONE);
		}else{
			man_layout.setAlpha(0.4f);
			woman_layout.setAlpha(1);
			manRadioBtn.setImageResource(R.mipmap.icon_register_man_n);
		    womanRadioBtn.setImageResource(R.mipmap.icon_register_woman_s);
		    manCheck.setVisibility(View.GONE);
		    womanCheck.setVisibility(View.VISIBLE);
		}
	}
    
    @Override
	public void onClick(View v) {
	  switch (v.getId()){
        // These two ids come from the shared input dialog's buttons, which report to this
        // listener.
        case R.id.dialog_cancel_button:
        	inputDialog.dismiss();
        	break;
        case R.id.dialog_confirm_button:
        	setWeightOrHeight();
        	break;
        case R.id.man_layout:
        	checkSex("男");
            break;
        case R.id.woman_layout:
            checkSex("女");
            break;
        case R.id.fragment_info_perfect_birthday_textView:
            showSelectDatePopWindow();
            break;
        case R.id.fragment_info_perfect_height_edit:
        	// The title is set before showing; setWeightOrHeight later asks the dialog's
        	// isWeightInput which field receives the entered value.
        	inputDialog.setTitle("您的身高");
        	inputDialog.show();
            break;

        case R.id.fragment_info_perfect_weight_edit:
        	inputDialog.setTitle("您的体重");
        	inputDialog.show();
            break;
        case R.id.fragment_info_perfect_step_two_next_button:
        	    ClassConcrete.getInstance().postDataUpdate(new EventBean(1,R.id.fragment_info_perfect_step_two_next_button)); 
            break;
        // Confirm on the date dialog: the chosen date is read from the button's tag and converted
        // to the "yyyy年M月d日" display pattern.
        case R.id.select_pop_confirm_button:

            selectDatePopupWindow.dismiss();
            String birthday = v.getTag(R.id.tag_select_popup_date).toString();
            mBirthdayTextView.setText(DateUtils.convertStr2Str(birthday, "yyyy年M月d日"));
            break;
	   }
     }

	/**
	 * An empty entry keeps the dialog open and leaves both fields unchanged. Otherwise the dialog
	 * closes and the value is copied as typed.
	 */
	private void setWeightOrHeight() {
		String value = inputDialog.getValue();
		if (!TextUtils.isEmpty(value)) {
			inputDialog.dismiss();
			if (inputDialog.isWeightInput()) {
				fragment_info_perfect_weight_edit.setText(value);
			} else {
				fragment_info_perfect_height_edit.setText(value);
			}
		}
	}

    public java.lang.String getSex() {
        return mSex;
    }

    /**
     * This returns the displayed text, so a picked birthday comes back in the "yyyy年M月d日" form,
     * not as a date. Height and weight below are likewise unparsed strings.
     */
    public java.lang.String getBirthday() {
        return mBirthdayTextView.getText().toString();
    }

    public java.lang.String getBodyHeight() {
        return fragment_info_perfect_height_edit.getText().toString();
    }

    public java.lang.String getBodyWeight() {
        return fragment_info_perfect_weight_edit.getText().toString();
    }
}
