/*
 * Inflates a fixed layout into this LinearLayout and shows one challenge day as an icon, a status
 * label, a day label and a trailing connector line. setData first resets the colours and
 * visibility to their defaults and then applies the item's status code, using the constants
 * defined on ChallengeProgressBar. Because of this reset, the same view can be given any item in
 * turn without keeping styling from an earlier call.
 */
package com.callelia.fitness.business.m7exercise.bonus.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.m7exercise.bonus.vo.UserChallengerItemDto;

/**
 * 天数显示的图标状态显示
 */
public class ChallengeDayStatusView extends LinearLayout {

    /**
     * These four child references are filled once in init(), and both constructors call it, so
     * setData can rely on them being set.
     */
    ImageView stateIcon;
    TextView stateText;
    TextView dayText;
    View lineView;

    public ChallengeDayStatusView(Context context) {
        super(context);
        init();
    }

    public ChallengeDayStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Inflating with this view as root and attach set to true adds the layout's children to
        // this view, so the findViewById lookups below search them.
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //加载xml便可随意添加到传入的为一个parent
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.view_m7_challenge_day_status, this, true);
        //初始化
        stateIcon = (ImageView) view.findViewById(R.id.view_m7_challenge_state_icon);
        stateText = (TextView) view.findViewById(R.id.view_m7_challenge_state_text);
        dayText = (TextView) view.findViewById(R.id.view_m7_challenge_day_text);

        lineView = view.findViewById(R.id.line_view);

    }

    public void setData(UserChallengerItemDto item, boolean isLast) {
        //默认的状态显示
        stateText.setTextColor(Color.parseColor("#666666"));
        // These defaults are set again on every call, so a grey text colour or hidden icon from an
        // earlier un-started day does not carry over.
        dayText.setTextColor(Color.parseColor("#888888"));
        stateIcon.setVisibility(VISIBLE);
        // Only the last day hides its connector line, so nothing trails after the final item in
        // the row.
        if (isLast) {
            lineView.setVisibility(GONE);
        } else {
            lineView.setVisibility(VISIBLE);
        }

        // Codes 1 and 2 each pick an icon background. Codes 3 and 4 grey both texts and hide the
        // icon. Any other value keeps the default colours and the icon's current background.
        switch (item.getStatus()) {
            case ChallengeProgressBar.TYPE_DAY_STATUS_COMPLETE:
                stateIcon.setBackgroundResource(R.mipmap.slim_detail_ic_sport_done);
                break;
            case ChallengeProgressBar.TYPE_DAY_STATUS_FAIL:
                stateIcon.setBackgroundResource(R.mipmap.slim_detail_ic_sport_lack);
                break;
            case ChallengeProgressBar.TYPE_DAY_STATUS_UN_START:
            case ChallengeProgressBar.TYPE_DAY_STATUS_INVALID:
                stateText.setTextColor(Color.parseColor("#cccccc"));
                dayText.setTextColor(Color.parseColor("#d4d4d4"));
                stateIcon.setVisibility(GONE);
                break;
        }

        stateText.setText(item.getName());
        dayText.setText(item.getDay());
    }
}
