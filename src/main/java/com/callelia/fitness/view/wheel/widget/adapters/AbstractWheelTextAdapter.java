package com.callelia.fitness.view.wheel.widget.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel adapter whose items are texts. The current item is drawn dark, the others light; a change
 * of the current item or the data redraws the wheel.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    private static final int SELECTED_COLOR = Color.parseColor("#333333");
    private static final int OTHER_COLOR = Color.parseColor("#717171"); // 4.7:1 on the light page

    protected Context context;
    private final List<DataSetObserver> observers = new ArrayList<>();
    private int textSize = 18;
    private int currentItem; // the wheel's current item, its first at the start

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    protected abstract CharSequence getItemText(int index);

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /** Marks the item drawn as selected. */
    public void setCurrentItem(int index) {
        currentItem = index;
        notifyDataChangedEvent();
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setText(getItemText(index));
        view.setTextColor(index == currentItem ? SELECTED_COLOR : OTHER_COLOR);
        configureTextView(view);
        return view;
    }

    /** Sets the text's size, centring and padding; subclasses restyle it. */
    protected void configureTextView(TextView view) {
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        view.setLines(1);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }

    protected void notifyDataChangedEvent() {
        for (DataSetObserver observer : new ArrayList<>(observers)) {
            observer.onChanged();
        }
    }
}
