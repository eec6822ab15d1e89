/*
 * Feeds province names from a list to a wheel widget: the count is the list size, and each index
 * maps to that province's names.
 */
package com.callelia.fitness.view.wheel.widget.adapters;

import android.content.Context;

import com.callelia.fitness.json.Province;

import java.util.List;

public class ProvinceWheelAdapter extends AbstractWheelTextAdapter{
    // Province names
    private List<Province> provinceModels;
    /**
     * Constructor
     */
    public ProvinceWheelAdapter(Context context, List<Province> provinceModels) {
        super(context);

        this.provinceModels = provinceModels;
    }

    @Override
    public int getItemsCount() {
        return provinceModels.size();
    }

    @Override
    protected CharSequence getItemText(int index) {

        String str = null;

        // An out-of-range index, or names that are not a CharSequence, yields null instead of
        // throwing.
        if (index >= 0 && index < provinceModels.size()) {
            Object item = provinceModels.get(index).getNames();
            if (item instanceof CharSequence) {
                str = (String) item;
            }
        }

        return str;
    }
}
