/*
 * A labelled calories bar that inflates a layout containing a ProgressBar and a meal-name
 * TextView, and takes the label from an XML attribute. setProgress clamps the value and switches
 * between an "over" drawable and a "fit" drawable.
 */
package com.callelia.fitness.ui.slim.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.callelia.fitness.R;

public class DietRecordCaloriesProgressBar extends LinearLayout {

    private ProgressBar progressBar;
    private TextView textView;

    String mealName;

    public DietRecordCaloriesProgressBar(Context context) {
        super(context);
        init();
    }

    public DietRecordCaloriesProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        // Only the XML constructors read attributes, so an instance created in code has no label.
        initAttributes(context, attrs);
    }

    public DietRecordCaloriesProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        initAttributes(context, attrs);
    }

    private void init(){
        LayoutInflater layoutInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.layout_diet_record_calories_progress, this, true);
        progressBar = (ProgressBar) findViewById(R.id.diet_record_calories_progressbar);
        textView = (TextView) findViewById(R.id.diet_record_meal_type_text);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.getTheme().obtainStyledAttributes( attrs,R.styleable.DietRecordCaloriesProgressBar,0,0);
        try{
            // Index 0 is the first attribute declared in the DietRecordCaloriesProgressBar
            // styleable.
            mealName = attributes.getString(0);
        }finally{
            attributes.recycle();
        }
        textView.setText(mealName);
    }


    public void setProgress(int progress){
        // At 100 or above the value is capped at 100 and the "over" drawable is used; for example,
        // 120 draws as 100 in the over style.
        if (progress>=100){
            progress = 100;
            progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.diet_record_progress_background_over));
        }else{
            progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.diet_record_progress_background_fit));
        }
        // Keep a minimal visible progress
        if (progress<3){
            progress = 3;
        }
        progressBar.setProgress(progress);
    }
}
