/*
 * Shows one image in a list row: bind sets the view's height, loads url through StImageUtils, and
 * on click passes the model itself to notifyListener.
 */
package com.callelia.fitness.qingplus.mine.personal.models;

import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyModel;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;

public class PersonalPicModel extends EpoxyModel<ImageView> {

    int height;

    String url;

    AdapterNotifyListener notifyListener;


    @Override
    public void bind(ImageView imageView) {
        // Writes straight into the existing layout params; after reset height is 0, which gives a
        // zero-height view.
        imageView.getLayoutParams().height = height;
        StImageUtils.loadDefault(imageView.getContext(), url, imageView);

        imageView.setOnClickListener(v -> {
            // The listener is read at click time, so a null listener makes the click do nothing.
            if (this.notifyListener != null)
                this.notifyListener.notifyModelsChanged(0, this);
        });

    }


    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return super.getSpanSize(totalSpanCount, position, itemCount);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.adapter_personal_imgs;
    }
}
