/*
 * Fills one camp-list row from the holder's MyCampListDto. The course type picks the title and the
 * screen a tap opens, and the item's type picks the status label, colour and finished badge.
 * initData reads the inherited item field, so that field must hold this row's DTO when it runs.
 * Rows are reused, so every view is first set back to a default, and then one switch case changes
 * only what that type needs.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.viewholder;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.qmall.ui.my.camp.MyCampMainActivity;
import com.callelia.fitness.business.qmall.ui.my.camp.MyOldCourseListActivity;
import com.callelia.fitness.business.qmall.ui.my.camp.fragment.MyCampListFragment;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.MyCampListDto;
import com.callelia.fitness.util.Utils;

import java.io.Serializable;

public class MyCampListHolder extends BaseRecyclerViewHolder<MyCampListDto> {
    /**
     * Owner fragment; the click listener uses its Activity as the context for navigation.
     */
    MyCampListFragment fragment;

    @BindView(R.id.view_img)
    ImageView viewImg;
    @BindView(R.id.name_textview)
    TextView nameTextView;
    @BindView(R.id.status_textview)
    TextView statusText;
    @BindView(R.id.qm_img_camp_finished)
    ImageView finishImg;
    @BindView(R.id.finish_textview)
    TextView finishLayout;
    @BindView(R.id.arrow_right_imageView)
    ImageView arrowRightImg;
    @BindView(R.id.item_layout)
    RelativeLayout itemLayout;

    public MyCampListHolder(View itemView, MyCampListFragment fragment) {
        super(itemView);
        this.fragment = fragment;
    }

    @Override
    public void initData() {
        StImageUtils.loadDefault(getContext(), item.getPic(), viewImg);
        // Clears any label left from an earlier item bound to this reused row; types 2 and 3 keep
        // it empty.
        statusText.setText(null);

        // Types 0 and 2 show the phase and type 1 shows the name; any other type leaves the title
        // from the previous binding.
        if (item.getCourseType() == 0 || item.getCourseType() == 2) {
            nameTextView.setText("" + item.getPhase());
        } else if (item.getCourseType() == 1) {
            nameTextView.setText("" + item.getName());
        }
        // Defaults for every row: no badge, arrow shown, finish text hidden.
        finishImg.setVisibility(View.GONE);
        arrowRightImg.setVisibility(View.VISIBLE);
        finishLayout.setVisibility(View.GONE);
        // Default status colour for every type except 0, which sets its own colour below.
        statusText.setTextColor(Color.parseColor("#eda186"));
        // 0 shows "not started", 1 "in progress", 2 swaps the arrow for the finished badge, 3
        // shows no label; other values keep the defaults above.
        switch (item.getType()) {
            case 0:
                statusText.setTextColor(Color.parseColor("#52ce84"));
                statusText.setText("未开始");
                break;
            case 1:
                statusText.setText("进行中");
                break;
            case 2:
                // INVISIBLE rather than GONE keeps the arrow's space, so the row layout does not
                // shift.
                arrowRightImg.setVisibility(View.INVISIBLE);
                finishImg.setVisibility(View.VISIBLE);
                statusText.setText(null);
                break;
            case 3:
                statusText.setText(null);
                break;
        }

        // The lambda reads the item field when tapped, so it always uses whatever item is bound at
        // that moment.
        itemLayout.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The cast throws ClassCastException if the DTO is not Serializable.
            bundle.putSerializable("myCampListDto", (Serializable) item);
            // Uses the same course-type split as the title; a tap does nothing for any other type.
            if (item.getCourseType() == 0 || item.getCourseType() == 2) {
                Utils.jumpUI(fragment.getActivity(), MyCampMainActivity.class, false, false, bundle);
            } else if (item.getCourseType() == 1) {
                Utils.jumpUI(fragment.getActivity(), MyOldCourseListActivity.class, false, false, bundle);
            }

        });
    }
}
