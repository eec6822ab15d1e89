package com.callelia.fitness.business.messagecenter.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.callelia.fitness.R;

/**
 * Menu shown on a long press of a message row: delete, or cancel.
 */
public class MessageItemLongClickPopWindow extends Dialog implements View.OnClickListener {

    private OnWindowItemClickListener onWindowItemClickListener;

    public MessageItemLongClickPopWindow(Context context) {
        super(context);
        setContentView(R.layout.layout_message_item_long_click_window);
        setCanceledOnTouchOutside(true);
        findViewById(R.id.message_item_delete_text).setOnClickListener(this);
        findViewById(R.id.message_item_cancel_text).setOnClickListener(this);
    }

    public void setOnWindowItemClickListener(OnWindowItemClickListener onWindowItemClickListener) {
        this.onWindowItemClickListener = onWindowItemClickListener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.message_item_delete_text && onWindowItemClickListener != null) {
            onWindowItemClickListener.onDeleteClick(v);
        } else {
            dismiss();
        }
    }

    public interface OnWindowItemClickListener {
        void onDeleteClick(View v);
    }
}
