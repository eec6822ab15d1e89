/*
 * Epoxy model for a title row showing a title, the hour part of the session string, a live
 * hh:mm:ss countdown to nextTime, and a "more" view that opens a link in WebViewActivity. The
 * holder owns the CountDownTimer, which is the state shared between bind and unbind. bind cancels
 * any timer left on the holder and starts a new one that ticks every second. onTick formats the
 * time left with toClock and fills three text views, and onFinish hides the clock. unbind cancels
 * the timer so it stops writing to a recycled holder.
 */
package com.callelia.fitness.qingplus.mall.models;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.mall.dto.MallViewType22Dto;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.Date;

import butterknife.BindView;

@EpoxyModelClass(layout = R.layout.model_mall_view_type22_title)
public abstract class MallViewType22TitleModel extends EpoxyModelWithHolder<MallViewType22TitleModel.ModelHolder> {

    @EpoxyAttribute
    Context context;

    @EpoxyAttribute
    MallViewType22Dto modelData;

    /**
     * Recomputed on each bind as milliseconds from now until nextTime; it is only read as the
     * timer length.
     */
    private long sessionLong;
    private Runnable runnable;
    private Handler sessionHandler = new Handler();

    @Override
    public void bind(final ModelHolder holder) {
        super.bind(holder);
        holder.mall_view_type22_title_tv.setText(modelData.getTitle());
        String session = modelData.getSession();
        String[] sessions = session.split(":");
        // Only the text before the first colon is shown, followed by a fixed suffix; a session of
        // "10:00" shows "10" plus the suffix.
        holder.mall_view_type22_session_tv.setText(sessions[0]+"点场");

        String nextTime = modelData.getNextTime();
        // A recycled holder may still be running the timer from its previous bind; cancelling it
        // first keeps two timers from writing into the same views.
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
            holder.countDownTimer = null;
        }
        if (!StringUtils.isEmpty(nextTime)) {
            long nowMills = TimeUtils.getNowMills();
            Date date = TimeUtils.string2Date(nextTime);
            // If nextTime has already passed, this is zero or negative, and CountDownTimer.start
            // then calls onFinish at once, which hides the clock.
            sessionLong = date.getTime() - nowMills;

            // Each bind starts its own timer. It keeps writing to the holder captured here until
            // it finishes or the holder is unbound or rebound.
            holder.countDownTimer = new CountDownTimer(sessionLong,1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Visibility is set on every tick because an earlier onFinish or the
                    // empty-nextTime branch may have hidden the layout on this holder.
                    holder.mall_view_type22_session_layout.setVisibility(View.VISIBLE);

                    // Division truncates to whole seconds: 3725400 ms left becomes 3725, which
                    // formats as "01:02:05".
                    String second = toClock(millisUntilFinished / 1000);
                    String[] times = second.split(":");
                    for (int i = 0; i<times.length;i++) {
                        if (i == 0) {
                            holder.mall_view_type22_session_hour_tv.setText(times[0]);
                        }
                        if (i == 1) {
                            holder.mall_view_type22_session_minute_tv.setText(times[1]);
                        }
                        if (i == 2) {
                            holder.mall_view_type22_session_second_tv.setText(times[2]);
                        }

                    }
                }

                @Override
                public void onFinish() {
                   holder.mall_view_type22_session_layout.setVisibility(View.GONE);
                }
            }.start();

        } else {
            // With no nextTime there is nothing to count down to, so the clock stays hidden.
            holder.mall_view_type22_session_layout.setVisibility(View.GONE);
        }

        // The listener reads context and modelData when it is tapped, not when it is bound.
        holder.mall_view_type22_more_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.launchActivity(context,modelData.getLinkUrl());
            }
        });

    }

    @Override
    public void unbind(ModelHolder holder) {
        super.unbind(holder);
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
            holder.countDownTimer = null;
        }
    }

    static class ModelHolder extends BaseEpoxyHolder {
        CountDownTimer countDownTimer;
        @BindView(R.id.mall_view_type22_title_tv)
        TextView mall_view_type22_title_tv;
        @BindView(R.id.mall_view_type22_session_tv)
        TextView mall_view_type22_session_tv;
        @BindView(R.id.mall_view_type22_session_layout)
        LinearLayout mall_view_type22_session_layout;
        @BindView(R.id.mall_view_type22_session_hour_tv)
        TextView mall_view_type22_session_hour_tv;
        @BindView(R.id.mall_view_type22_session_minute_tv)
        TextView mall_view_type22_session_minute_tv;
        @BindView(R.id.mall_view_type22_session_second_tv)
        TextView mall_view_type22_session_second_tv;
        @BindView(R.id.mall_view_type22_more_tv)
        TextView mall_view_type22_more_tv;
    }

    /**
     * Splits a count of seconds into hours, minutes and seconds and pads each to at least two
     * digits. For example, 3725 gives hour 1, minute (3725 - 3600) / 60 = 2 and second 5, so
     * "01:02:05". Hours are never wrapped, so 90000 gives "25:00:00".
     */
    public String toClock(long time) {
        long hour = time / 3600;
        long minute = (time - hour * 60 * 60) / 60;
        long second = (time - hour * 60 * 60 - minute * 60);
        if (second >= 60) {
            second = second % 60;
            minute = minute + second / 60;
        }
        if (minute >= 60) {
            minute = minute % 60;
            hour = hour + minute / 60;
        }
        String hh = hour < 10 ? "0" + String.valueOf(hour) : String.valueOf(hour);
        String mm = minute < 10 ? "0" + String.valueOf(minute) : String.valueOf(minute);
        String ss = second < 10 ? "0" + String.valueOf(second) : String.valueOf(second);
        return hh + ":" + mm + ":" + ss;
    }
}
