/*
 * Asks whether to capture a photo or a video, and reports the choice over RxBus instead of through
 * a callback. A photo or video tap posts Boolean true under its own tag string and then closes the
 * dialog; the close image only closes it. Whatever listens on those tags decides what happens
 * next.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.R;

/**
 * Description: 选择拍摄类型对话框
 * <li>1 选择拍摄照片，选择拍摄视频
 */
public class SelectFeedTypeDialog extends DialogFragment {

    public static SelectFeedTypeDialog create() {
        return new SelectFeedTypeDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied in onCreate because setStyle has no effect once the dialog exists.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_open_push);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_select_feed_type, null);

        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @OnClick({R.id.dialog_select_feed_photo_layout, R.id.dialog_select_feed_video_layout, R.id.dialog_select_feed_close_image})
    public void onClick(View view) {
        // The tag strings posted here must match the subscribers' tags exactly, or the choice is
        // silently lost. A view id not listed in the switch does nothing.
        switch (view.getId()) {
            case R.id.dialog_select_feed_photo_layout:
                // The tag, not the Boolean value, tells the choices apart; both branches post
                // true.
                RxBus.getDefault().post(Boolean.valueOf(true), "TAG_EVENT_FEEDSELECTPHOTO");
                dismiss();
                break;
            case R.id.dialog_select_feed_video_layout:
                RxBus.getDefault().post(Boolean.valueOf(true), "TAG_EVENT_FEEDSELECTVIDEO");
                dismiss();
                break;
            case R.id.dialog_select_feed_close_image:
                dismiss();
                break;
        }
    }
}
