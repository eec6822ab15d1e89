/*
 * Fills the three view fields of HotTopicModel.ViewHolder from a root view, and sets them back to
 * null on unbind.
 */
package com.callelia.fitness.business.recommend.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class HotTopicModel$ViewHolder_ViewBinding implements Unbinder
{
    private HotTopicModel.ViewHolder target;

    public HotTopicModel$ViewHolder_ViewBinding(HotTopicModel.ViewHolder target, View source)
    {
        this.target = target;
        // Each lookup finds the view by id and casts it. The quoted field name goes into the error
        // raised when the view is missing or has another type.
        target.mBgImage = Utils.findRequiredViewAsType(source, R.id.hot_topic_bg_image, "field 'mBgImage'", ImageView.class);
        target.mNameText = Utils.findRequiredViewAsType(source, R.id.hot_topic_name_text, "field 'mNameText'", TextView.class);
        target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind()
    {
        // target is cleared before the fields, so any second call throws instead of repeating the
        // work.
        HotTopicModel.ViewHolder target = this.target;
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");
        else
        {
            this.target = null;
            target.mBgImage = null;
            target.mNameText = null;
            target.itemLayout = null;
            return;
        }
    }
}
