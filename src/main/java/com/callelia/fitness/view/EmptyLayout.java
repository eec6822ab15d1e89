/*
 * The constructor adds four children (image, progress bar, message and a hidden button) and then
 * applies the loading state. setErrorType switches which of them show and what text appears. Each
 * setter stores its value and updates the screen only if its state is the current one, so setters
 * work before or after setErrorType. Taps on the layout go through one listener installed in the
 * constructor, which filters out the loading state.
 */
package com.callelia.fitness.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stands in for a list while it has nothing to show: a network error (1), loading (2), no data (3);
 * type 4 hides the layout. Tapping it in the error or no-data state calls the layout click listener.
 */
public class EmptyLayout extends LinearLayout {

    public static final int NETWORK_ERROR = 1;
    public static final int NETWORK_LOADING = 2;
    public static final int NODATA = 3;
    public static final int HIDE_LAYOUT = 4;

    private final ImageView image;
    private final ProgressBar progress;
    private final TextView message;
    public final Button errorTvBtn;
    /**
     * Starts as loading; the constructor applies it through setErrorType.
     */
    private int errorType = NETWORK_LOADING;
    /**
     * Assigning this public field directly changes nothing on screen until the next
     * setErrorType(NODATA), unlike setNoDataContent.
     */
    public String strNoDataContent = "暂无数据";
    private String errorMessage = "网络异常，点击重试";
    public int noDataImageResId;
    /**
     * 0, the default, means no image: showImage then hides the ImageView.
     */
    private int errorImageResId;
    private OnClickListener layoutClickListener;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        image = new ImageView(context);
        progress = new ProgressBar(context);
        message = new TextView(context);
        message.setTextColor(Color.rgb(0x70, 0x70, 0x70)); // 4.7:1 on the light pages it stands on
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        message.setGravity(Gravity.CENTER);
        errorTvBtn = new Button(context);
        errorTvBtn.setVisibility(GONE);
        addView(image);
        addView(progress);
        addView(message);
        addView(errorTvBtn);
        // Calls super because this class's own setOnClickListener only stores the listener; this
        // filter stays the real click listener.
        super.setOnClickListener(v -> {
            if (layoutClickListener != null && errorType != NETWORK_LOADING) {
                layoutClickListener.onClick(v);
            }
        });
        // Shows the spinner and the "加载中…" text as soon as the view is built.
        setErrorType(NETWORK_LOADING);
    }

    public void setOnLayoutClickListener(OnClickListener listener) {
        layoutClickListener = listener;
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        // Both setOnClickListener and setOnLayoutClickListener set the same listener, so the
        // loading-state filter cannot be replaced.
        layoutClickListener = listener;
    }

    public int getErrorType() {
        return errorType;
    }

    public void setErrorType(int type) {
        errorType = type;
        // HIDE_LAYOUT hides the whole layout but leaves the message text as the last state set it.
        setVisibility(type == HIDE_LAYOUT ? GONE : VISIBLE);
        progress.setVisibility(type == NETWORK_LOADING ? VISIBLE : GONE);
        image.setVisibility(type == NETWORK_LOADING ? GONE : VISIBLE);
        // Any type other than 1, 2 or 3 leaves the layout visible with the image shown and the
        // text unchanged.
        switch (type) {
            case NETWORK_ERROR:
                showImage(errorImageResId);
                message.setText(errorMessage);
                break;
            case NETWORK_LOADING:
                message.setText("加载中…");
                break;
            case NODATA:
                showImage(noDataImageResId);
                message.setText(strNoDataContent);
                break;
            default:
                break;
        }
    }

    private void showImage(int resId) {
        // A resource id of 0 stands for no image.
        if (resId != 0) {
            image.setImageResource(resId);
            image.setVisibility(VISIBLE);
        } else {
            image.setVisibility(GONE);
        }
    }

    public void setNoDataContent(String content) {
        strNoDataContent = content;
        if (errorType == NODATA) {
            message.setText(content);
        }
    }

    public void setNoDataImageResId(int resId) {
        noDataImageResId = resId;
        if (errorType == NODATA) {
            showImage(resId);
        }
    }

    /** The image of the network-error state (type 1). */
    public void setErrorImag(int resId) {
        errorImageResId = resId;
        if (errorType == NETWORK_ERROR) {
            showImage(resId);
        }
    }

    /** The message of the network-error state (type 1). */
    public void setErrorMessage(String text) {
        errorMessage = text;
        if (errorType == NETWORK_ERROR) {
            message.setText(text);
        }
    }

    /** Shows a button with the text; it calls the layout click listener. */
    public void setErrorBtn(String text) {
        errorTvBtn.setText(text);
        errorTvBtn.setVisibility(VISIBLE);
        // Unlike a tap on the layout, a tap on this button reaches the listener in every state,
        // loading included; the button stays visible after later setErrorType calls.
        errorTvBtn.setOnClickListener(v -> {
            if (layoutClickListener != null) {
                layoutClickListener.onClick(v);
            }
        });
    }
}
