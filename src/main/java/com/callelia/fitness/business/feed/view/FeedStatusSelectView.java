/*
 * Inflates a white vertical panel with an open row and a close row that act as a two-way choice
 * shown by check images. Clicking a row swaps the images, records the choice in isVisible and
 * posts a dismiss request on RxBus under "dismissPopwindow".
 */
package com.callelia.fitness.business.feed.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.R;

public class FeedStatusSelectView extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.img_open_select)
    ImageView mImgOpenSelect;
    @BindView(R.id.txt_open_select)
    TextView mTxtOpenSelect;
    @BindView(R.id.rlyt_open)
    RelativeLayout mRlytOpen;
    @BindView(R.id.img_close_select)
    ImageView mImgCloseSelect;
    @BindView(R.id.rlyt_close)
    RelativeLayout mRlytClose;
    /**
     * Starts true, the open choice, before any row is clicked.
     */
    private boolean isVisible=true;

    public FeedStatusSelectView(Context context) {
        super(context);
        initView();
    }

    public FeedStatusSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FeedStatusSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_feed_status_select, this, true);
        // Binding must come before setListener, since the row fields are null until bound.
        ButterKnife.bind(this, this);
        setBackgroundColor(Color.WHITE);
        setOrientation(LinearLayout.VERTICAL);
        setListener();
    }

    private void setListener() {
        mRlytOpen.setOnClickListener(this);
        mRlytClose.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlyt_open:
                setOpenVisible();
                isVisible=true;
                break;
            case R.id.rlyt_close:
                setCloseVisible();
                isVisible=false;
                break;
        }
        // Posted after either row is handled, so any choice also closes the popup.
        RxBus.getDefault().post(true, "dismissPopwindow");
    }

    private void setOpenVisible() {
        mImgOpenSelect.setImageResource(R.mipmap.checkbox_check);
        mImgCloseSelect.setImageResource(R.mipmap.checkbox_no_check);
    }

    private void setCloseVisible() {
        mImgOpenSelect.setImageResource(R.mipmap.checkbox_no_check);
        mImgCloseSelect.setImageResource(R.mipmap.checkbox_check);
    }

    /**
     * Callers read the choice here; true means the open row.
     */
    public boolean isVisible() {
        return isVisible;
    }

    /**
     * Changes only the flag: the check images keep showing the last clicked row, so a preset value
     * is not drawn.
     */
    public void setVisible(boolean visible) {
        isVisible = visible;
    }
}
