package com.callelia.fitness.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.callelia.fitness.R;

/**
 * A number pad (1-9, ".", 0, "删除") that slides in from the bottom; the owner appends the key
 * KeyValue[position] to its field from the item click listener.
 */
public class KeyBoard extends LinearLayout {

    public final String[] KeyValue = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", ".", "0", "删除"};

    private final GridView gridView;

    public KeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        gridView = new GridView(context);
        gridView.setNumColumns(3);
        gridView.setGravity(Gravity.CENTER);
        gridView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, KeyValue));
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        gridView.setOnItemClickListener(listener);
    }

    /** The field keeps its cursor but no soft keyboard opens for it. */
    public void disableShowSoftInput(EditText editText) {
        editText.setShowSoftInputOnFocus(false);
    }

    public void showAnimation() {
        setVisibility(VISIBLE);
        startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_from_bottom));
    }

    public void dismissAnimation() {
        startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_to_bottom));
        setVisibility(GONE);
    }
}
