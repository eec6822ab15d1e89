package com.callelia.fitness.ui.my.personal.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.UIUtils;

import java.util.List;

public class PhotoViewHolder extends BaseRecyclerViewHolder<String> {

    @BindView(R.id.view_img)
    ImageView viewImg;

    private List<String>      pics;
    private int  blankWidth;

    private int width = 0;


    public PhotoViewHolder(View convertView, List<String> pics) {
        super(convertView);
        this.pics = pics;
        this.blankWidth = UIUtils.dip2px(convertView.getContext(), 10);
        // Usable width is the screen width minus 10dp on each side. For example, a 1080px screen
        // at 3x density gives blankWidth 30 and width 1020.
        width = ApplicationEx.getInstance().getWidthPixels() - 2 * blankWidth;//屏幕宽度-padding值
    }

    @Override
    public void initData() {

        // Each extra picture removes one more gap and the rest is shared: 1 gives 1020, 2 gives 495 and 3 gives 320.
        // Other counts keep the inflated width. Height then copies the width, so the image is
        // square.
        switch (getSize()){
            case 1:
                viewImg.getLayoutParams().width = width;
                break;
            case 2:
                viewImg.getLayoutParams().width = (width - blankWidth) / 2;
                break;
            case 3:
                viewImg.getLayoutParams().width = (width - 2 * blankWidth) / 3;
                break;
        }
        viewImg.getLayoutParams().height = viewImg.getLayoutParams().width;
        //正方形裁剪
        GlideUtil.loadCropSquare(viewImg.getContext(), item, viewImg);

    }

    private int getSize(){
        return pics == null ? 0:pics.size();
    }
}
