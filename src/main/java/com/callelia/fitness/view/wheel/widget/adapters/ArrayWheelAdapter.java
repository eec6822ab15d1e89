/*
 * Supplies the wheel's texts from a fixed array; the base class turns each text into a styled row.
 */
package com.callelia.fitness.view.wheel.widget.adapters;

import android.content.Context;

/** Wheel items from an array, each shown by its text. */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {

    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        super(context);
        this.items = items;
    }

    @Override
    protected CharSequence getItemText(int index) {
        if (index >= 0 && index < items.length) {
            T item = items[index];
            // CharSequence items pass through unchanged; others go through String.valueOf, so a
            // null item reads "null".
            return item instanceof CharSequence ? (CharSequence) item : String.valueOf(item);
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }
}
