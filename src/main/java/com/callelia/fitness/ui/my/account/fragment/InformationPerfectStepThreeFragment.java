/*
 * Third step of the profile form, where the user picks a weight on a horizontal ruler. The parent
 * passes in standard weight, lowest weight, current weight, lower standard weight and sex through
 * the setters, and onResume pushes them into the labels and the ruler through initData. Each ruler
 * change is copied into a TextView, which getWeithtValue parses back to a double. The Next button
 * posts an EventBean carrying its id through ClassConcrete, so the receiver of that event advances
 * the flow.
 */
package com.callelia.fitness.ui.my.account.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.main.BaseFragment;
import com.callelia.fitness.ui.my.account.XiangShouReadingActivity;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.scaleview.HorizontalRulerView;
import com.callelia.fitness.view.scaleview.OnValueChangeListener;

public class InformationPerfectStepThreeFragment extends BaseFragment implements OnClickListener, OnValueChangeListener{

    private Button mNextButton;

    private TextView mWeightValueTextView;

    private TextView mStandardWeightTextView;

    private TextView mLowestWeightTextView;

    private HorizontalRulerView mRulerView;

    /**
     * The standard weight arrives as text; the label is left alone while it is null or empty.
     */
    private String mStandardWeight; //标准体重
    private double mLowestWeight;   //体重下限
    private double mCurrentWeight;
    private double mLowStandardWeight;
    private String mSex = null;
    /**
     * Set once the ruler has been moved to its default, so repeated resumes do not overwrite the
     * user's pick. Any setter except setStandardWeight clears it again.
     */
    private boolean mRulerValueApplied;
    private OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_information_perfect_step_three;
    }

    @Override
    public void findViewById() {
        mNextButton = (Button) findViewById(R.id.fragment_info_perfect_step_three_next_button);
        mWeightValueTextView = (TextView) findViewById(R.id.fragment_info_perfect_weight_value_textView);
        mStandardWeightTextView = (TextView) findViewById(R.id.fragment_info_perfect_step_three_standard_weight_textView);
        mLowestWeightTextView = (TextView) findViewById(R.id.fragment_info_perfect_step_three_lowest_weight_textView);
        mRulerView = (HorizontalRulerView) findViewById(R.id.fragment_info_perfect_rulerView);
        // Cleared when the views are looked up, so a freshly created ruler gets its default again.
        mRulerValueApplied = false;
    }

    @Override
    public void setListener() {
        mRulerView.setValueChangeListener(this);
        mLowestWeightTextView.setOnClickListener(this);
        mNextButton.setOnClickListener(this);
        mNextButton.setOnTouchListener(onToucDarkListenerWithAnimation);
    }

    public void initData() {
        if (!TextUtils.isEmpty(mStandardWeight)) {
            mStandardWeightTextView.setText("标准体重：" + mStandardWeight + " kg");
        }
        // A lowest weight of zero or less leaves the label with its layout text.
        if (mLowestWeight > 0) {
            mLowestWeightTextView.setText("体重下限：" + mLowestWeight + " kg");
        }
        // The ruler is positioned only when a current weight is known and some input has changed
        // since the last time it was set.
        if(mCurrentWeight>0 && !mRulerValueApplied){
          //默认滚轮值为标准体重下限；女性且当前体重不高于标准体重下限时取体重下限
            mRulerView.setValue((int)(mLowStandardWeight*2));
            mRulerValueApplied = true;
            // Only for the female value "女" whose current weight is at or below the lower standard
            // weight is the default replaced by the lowest weight. For example, with a current
            // weight of 48, a lower standard of 50 and a lowest weight of 45, the ruler ends at
            // 90.
            if(!TextUtils.isEmpty(mSex)&&mSex.equals("女")){
	        	if(mCurrentWeight<=mLowStandardWeight){
	        		 mRulerView.setValue((int)(mLowestWeight*2));
	        	}
           }
          
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_info_perfect_step_three_lowest_weight_textView:
                // Tapping the lowest-weight label opens a separate reading screen.
                Utils.jumpUI(mActivity, XiangShouReadingActivity.class,false,false);
                break;
            case R.id.fragment_info_perfect_step_three_next_button:
                //点击下一步
            	ClassConcrete.getInstance().postDataUpdate(new EventBean(1,R.id.fragment_info_perfect_step_three_next_button)); 
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Values passed through the setters before the fragment shows are pushed to the views on
        // every resume, not once; the ruler is only reset when new values have been passed.
        initData();
    }

    @Override
    public void onValueChange(float value) {
    	// The value is shown as String.valueOf of the float, for example "52.5". getWeithtValue
    	// reads it back from this text.
    	mWeightValueTextView.setText(String.valueOf(value));
    }
    
    /**
     * The text is parsed with Double.valueOf, so any non-numeric text in the view makes this throw
     * NumberFormatException.
     */
    public double getWeithtValue(){
    	 return Double.valueOf(mWeightValueTextView.getText().toString());
    }

    /**
     * Only the label uses this value, so it does not clear the ruler flag.
     */
    public void setStandardWeight(String mStandardWeight) {
        this.mStandardWeight = mStandardWeight;
    }

    /**
     * Each of these setters clears the flag, so the next resume moves the ruler again from the new
     * values.
     */
    public void setmLowestWeight(double mLowestWeight) {
        this.mLowestWeight = mLowestWeight;
        mRulerValueApplied = false;
    }
    public void setmCurrentWeight(double mCurrentWeight){
    	this.mCurrentWeight=mCurrentWeight;
    	mRulerValueApplied = false;
    }
    public void setmLowStandardWeight(double mLowStandardWeight){
    	this.mLowStandardWeight=mLowStandardWeight;
    	mRulerValueApplied = false;
    }

	public void setSex(String sex) {
		mSex=sex;
		mRulerValueApplied = false;
	}

}
