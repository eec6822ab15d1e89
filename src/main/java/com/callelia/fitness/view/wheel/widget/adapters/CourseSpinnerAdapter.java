/*
 * Feeds a dropdown list with one text row per array item, centred or left-aligned by the flag.
 */
package com.callelia.fitness.view.wheel.widget.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * 下拉选框(popupwindow_listview)的列表适配器: 每项一行文字, center为true时居中, 否则靠左。
 */
public class CourseSpinnerAdapter<T> extends BaseAdapter {

    private final T[] items;
    private final Context context;
    private final boolean center;

    public CourseSpinnerAdapter(T[] items, Context context, boolean center) {
        this.items = items;
        this.context = context;
        this.center = center;
    }

    @Override
    public int getCount() {
        // A null array yields an empty list rather than an error.
        return items == null ? 0 : items.length;
    }

    @Override
    public T getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        // Padding and gravity are set only when a row is created; a recycled row keeps them, since
        // center never changes.
        if (textView == null) {
            // 12 dp in pixels: at density 2.0 this is 24.
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            textView = new TextView(context);
            textView.setPadding(padding, padding, padding, padding);
            textView.setGravity(center ? Gravity.CENTER : Gravity.START | Gravity.CENTER_VERTICAL);
        }
        // String.valueOf shows a null item as "null".
        textView.setText(String.valueOf(items[position]));
        return textView;
    }
}
