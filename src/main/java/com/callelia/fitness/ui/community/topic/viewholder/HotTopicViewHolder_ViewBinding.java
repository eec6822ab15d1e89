/*
 * Generated ButterKnife binding for a hot-topic list item. The constructor finds five views by id
 * under source, casts each one to its field's type and stores it on the holder. The binding keeps
 * the holder in target until unbind nulls the fields and target, after which a second unbind
 * throws.
 */
package com.callelia.fitness.ui.community.topic.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class HotTopicViewHolder_ViewBinding<T extends HotTopicViewHolder> implements Unbinder {
  protected T target;

    /**
     * castView throws, naming the field, when a view is not the declared class. Layout edits must
     * therefore keep these widget types as well as the ids.
     */
    public HotTopicViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
        View view;
        // findRequiredView throws if the id is missing from the layout. The quoted field name goes
        // into that error message.
        view = Utils.findRequiredView(source, R.id.bbs_topic_hotspot_item_title, "field 'mTitleTx'");
        target.mTitleTx = Utils.castView(view, R.id.bbs_topic_hotspot_item_title, "field 'mTitleTx'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bbs_topic_hotspot_item_content, "field 'mContentTx'");
        target.mContentTx = Utils.castView(view, R.id.bbs_topic_hotspot_item_content, "field 'mContentTx'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bbs_topic_hotspot_item_user_name, "field 'mUserNameTx'");
        target.mUserNameTx = Utils.castView(view, R.id.bbs_topic_hotspot_item_user_name, "field 'mUserNameTx'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bbs_topic_hotspot_item_read_count, "field 'mSeeCountTx'");
        target.mSeeCountTx = Utils.castView(view, R.id.bbs_topic_hotspot_item_read_count, "field 'mSeeCountTx'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bbs_topic_hotspot_item_icon, "field 'mImgIv'");
        target.mImgIv = Utils.castView(view, R.id.bbs_topic_hotspot_item_icon, "field 'mImgIv'", ImageView.class);
    }

    /**
     * Clears the same five fields bind sets, so the holder stops referencing the views.
     */
    @Override
    public void unbind() {
    T target = this.target;
    // target doubles as the bound flag. null means unbind already ran, so a repeated call throws
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
        target.mTitleTx = null;
        target.mContentTx = null;
        target.mUserNameTx = null;
        target.mSeeCountTx = null;
        target.mImgIv = null;
    }
}
