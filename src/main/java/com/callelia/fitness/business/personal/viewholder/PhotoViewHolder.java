/*
 * Shows one picture of a row as a square image. Its width depends on how many pictures the shared
 * list holds, and the image is loaded with StImageUtils.loadDefault.
 */
package com.callelia.fitness.business.personal.viewholder;

import android.view.View;
import android.widget.ImageView;

import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.UIUtils;

import java.util.List;

public class PhotoViewHolder extends BaseRecyclerViewHolder<String> {


    /**
     * Set by PhotoViewHolder_ViewBinding from the view_img id.
     */
    ImageView viewImg;


    private List<String> pics;

    private int blankWidth;

    private int width;


    public PhotoViewHolder(View itemView, List<String> pics) {
        super(itemView);
        this.pics = pics;
        // A 10dp gap converted to pixels. It is used as the outer margin on each side and as the
        // space between cells.
        blankWidth = UIUtils.dip2px(itemView.getContext(), 10);
        // The usable row width is the screen width minus one gap on each side. For example, a
        // 1080px screen at density 3 has a 30px gap, so width is 1020. With two pictures each cell
        // is (1020 - 30) / 2 = 495px.
        width = ApplicationEx.getInstance().getWidthPixels() - (blankWidth * 2);

    }

    @Override
    public void initData() {

        // With 1, 2 or 3 pictures, the row loses 0, 1 or 2 gaps and each cell takes an equal share
        // of the rest. With 0 or more than 3, the width from the layout is kept.
        switch (getSize()) {

            case 1:
                viewImg.getLayoutParams().width = width;
                break;
            case 2:
                viewImg.getLayoutParams().width = (width - blankWidth) / 2;
                break;
            case 3:
                viewImg.getLayoutParams().width = (width-(2*blankWidth)) / 3;
                break;
        }
        // The height copies whatever width was just chosen, so the cell is always square,
        // including the 0 and more-than-3 cases that keep the layout's width.
        viewImg.getLayoutParams().height = viewImg.getLayoutParams().width;
        StImageUtils.loadDefault(viewImg.getContext(), item, viewImg);

    }

    private int getSize() {

        // A null list counts as zero pictures, which falls through the sizing switch without any
        // change.
        if (pics == null) return 0;

        return pics.size();
    }

}
