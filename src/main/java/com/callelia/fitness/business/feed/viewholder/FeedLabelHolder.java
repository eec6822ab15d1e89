/*
 * Shows one LabelVO row in a label picker: entries of type "P" appear as group headers, and every
 * other entry appears as a selectable label. Picking a label hands it back to the hosting activity
 * as its result and closes that activity, so the constructor needs that activity.
 */
package com.callelia.fitness.business.feed.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.feed.vo.LabelVO;

import java.io.Serializable;

public class FeedLabelHolder extends BaseRecyclerViewHolder<LabelVO> {
    TextView labelTypeNameText;
    View spaceView;
    TextView labelNameText;
    RelativeLayout labelTypeLayout;
    RelativeLayout labelNameLayout;

    Activity activity;

    public FeedLabelHolder(View itemView, Activity mActivity) {
        super(itemView);
        this.activity = mActivity;
    }

    @Override
    public void initData() {

        if ("P".equals(item.getType())) {
            labelTypeLayout.setVisibility(View.VISIBLE);
            labelNameLayout.setVisibility(View.GONE);
            // The spacer separates groups, so the first row (position 0) gets none.
            if (position != 0) {
                spaceView.setVisibility(View.VISIBLE);
            } else {
                spaceView.setVisibility(View.GONE);
            }
            labelTypeNameText.setText(item.getName());

        } else {
            labelTypeLayout.setVisibility(View.GONE);
            labelNameLayout.setVisibility(View.VISIBLE);
            // Each bind sets a new listener that replaces the old one, and item is read at tap
            // time. The cast requires LabelVO to be Serializable; the result carries it under the
            // key "labelDto".
            labelNameLayout.setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.putExtra("labelDto", (Serializable) item);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            });
            labelNameText.setText(item.getName());

        }

    }

}
