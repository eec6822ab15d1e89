package com.callelia.fitness.business.messagecenter.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.callelia.fitness.R;

/**
 * Menu shown on a long press of a chat message: copy or delete. The listener gets the pressed
 * menu view and switches on its id.
 */
public class ScripItemLongClickPopWindow extends Dialog implements View.OnClickListener {

    private OnWindowItemClickListener onWindowItemClickListener;

    public ScripItemLongClickPopWindow(Context context) {
        super(context);
        setContentView(R.layout.layout_scrip_item_long_click_window);
        setCanceledOnTouchOutside(true);
        findViewById(R.id.script_item_copy).setOnClickListener(this);
        findViewById(R.id.script_item_delete).setOnClickListener(this);
    }

    public void setOnWindowItemClickListener(OnWindowItemClickListener onWindowItemClickListener) {
        this.onWindowItemClickListener = onWindowItemClickListener;
    }

    @Override
    public void onClick(View v) {
        if (onWindowItemClickListener != null) {
            onWindowItemClickListener.onItemClick(v);
        } else {
            dismiss();
        }
    }

    public interface OnWindowItemClickListener {
        void onItemClick(View menuItem);
    }
}
