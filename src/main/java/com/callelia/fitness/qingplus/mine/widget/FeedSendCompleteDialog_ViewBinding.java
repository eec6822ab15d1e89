/*
 * Assigns the dialog's view fields from views found by id in a source view and clears them again
 * on unbind. ButterKnife.bind(dialog, view) constructs it with the inflated layout, while the
 * one-argument constructor searches the window's decor view instead. Every lookup is required, so
 * a missing id or a view of another type fails during construction.
 */
package com.callelia.fitness.qingplus.mine.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class FeedSendCompleteDialog_ViewBinding implements Unbinder {
    private FeedSendCompleteDialog target;

    public FeedSendCompleteDialog_ViewBinding(FeedSendCompleteDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public FeedSendCompleteDialog_ViewBinding(FeedSendCompleteDialog target, View source) {
        this.target = target;

        // The quoted field name only labels the error raised when this lookup fails.
        target.textSendSuccess = Utils.findRequiredViewAsType(source, R.id.text_send_success, "field 'textSendSuccess'", TextView.class);
        target.textShareWechat = Utils.findRequiredViewAsType(source, R.id.text_share_wechat, "field 'textShareWechat'", TextView.class);
        target.textShareFriend = Utils.findRequiredViewAsType(source, R.id.text_share_friend, "field 'textShareFriend'", TextView.class);
        target.textShareQq = Utils.findRequiredViewAsType(source, R.id.text_share_qq, "field 'textShareQq'", TextView.class);
        target.textShareQzone = Utils.findRequiredViewAsType(source, R.id.text_share_qzone, "field 'textShareQzone'", TextView.class);
        target.textShareWeibo = Utils.findRequiredViewAsType(source, R.id.text_share_weibo, "field 'textShareWeibo'", TextView.class);
        target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
        target.gridLayout = Utils.findRequiredViewAsType(source, R.id.grid_layout, "field 'gridLayout'", TableLayout.class);
    }

    @Override
    public void unbind() {
        FeedSendCompleteDialog target = this.target;
        // target is nulled before the fields, so the first unbind succeeds and any later call
        // throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textSendSuccess = null;
        target.textShareWechat = null;
        target.textShareFriend = null;
        target.textShareQq = null;
        target.textShareQzone = null;
        target.textShareWeibo = null;
        target.imgClose = null;
        target.gridLayout = null;
    }
}
