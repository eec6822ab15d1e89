package com.callelia.fitness.view.scaleview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A horizontal ruler of weights in half-kilogram steps, dragged on a SeekBar: setValue takes the
 * step count (kg x 2) and the listener is told the weight in kilograms (0 to 200 kg).
 */
public class HorizontalRulerView extends SeekBar implements SeekBar.OnSeekBarChangeListener {

    private OnValueChangeListener mListener;

    public HorizontalRulerView(Context context) {
        this(context, null);
    }

    public HorizontalRulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(400);
        setOnSeekBarChangeListener(this);
    }

    public void setValueChangeListener(OnValueChangeListener listener) {
        mListener = listener;
    }

    public void setValue(int value) {
        setProgress(value);
        onProgressChanged(this, getProgress(), false);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (mListener != null) {
            mListener.onValueChange(progress / 2f);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
