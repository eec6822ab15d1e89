/*
 * Builds a row of ChallengeDayStatusView children, one for each day item, inside a container taken
 * from an inflated layout. Each setData overload reads the challenge status, the day counts and
 * the item list from its DTO and passes them to setView. setView clears the container and rebuilds
 * it, so a repeated call replaces the days instead of adding to them. The TYPE_DAY_STATUS codes
 * declared here are the values ChallengeDayStatusView switches on.
 */
package com.callelia.fitness.business.m7exercise.bonus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.callelia.fitness.R;
import com.callelia.fitness.business.m7exercise.bonus.vo.MyChallengerDto;
import com.callelia.fitness.business.m7exercise.bonus.vo.UserChallengerDto;
import com.callelia.fitness.business.m7exercise.bonus.vo.UserChallengerItemDto;

import java.util.List;

public class ChallengeProgressBar extends LinearLayout {


    /**
     * Challenge-level code compared against the status argument in setView. Its value 1 matches
     * TYPE_DAY_STATUS_COMPLETE, but the two belong to separate code sets.
     */
    public static final int TYPE_CHALLENGE_STATUS_PROGRESS = 1; //进行中
    /**
     * Kept so setView can construct the child day views.
     */
    private final Context context;
    private LinearLayout dayStatusViewLayout;

    /**
     * Day-level codes read from UserChallengerItemDto.getStatus() and matched in
     * ChallengeDayStatusView.setData.
     */
    public static final int TYPE_DAY_STATUS_COMPLETE = 1;
    public static final int TYPE_DAY_STATUS_FAIL = 2; //失败
    public static final int TYPE_DAY_STATUS_UN_START = 3;
    public static final int TYPE_DAY_STATUS_INVALID = 4;//无效

    public ChallengeProgressBar(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ChallengeProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //加载xml便可随意添加到传入的为一个parent
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.view_m7_challenge_progress_bar, this, true);

        //初始化
        dayStatusViewLayout = (LinearLayout) view.findViewById(R.id.m7_bonus_challenge_day_status_layout);


    }

    /**
     * For MyChallengerDto the challenge status comes from getStatus().
     */
    public void setData(MyChallengerDto challengerDto) {
        setView(challengerDto.getStatus(), challengerDto.getTotalDay(), challengerDto.getCurrentDay(), challengerDto.getItems());
    }

    /**
     * For UserChallengerDto the challenge status comes from getReceiveStatus() instead.
     */
    public void setData(UserChallengerDto userChallengerDto) {
        setView(userChallengerDto.getReceiveStatus(), userChallengerDto.getTotalDay(), userChallengerDto.getCurrentDay(), userChallengerDto.getItems());
    }

    private void setView(int status, int totalDay, int currentDay, List<UserChallengerItemDto> itemDtos) {
        // A null list returns before the container is cleared, so the days already shown stay on
        // screen. An empty list clears the row and adds nothing.
        if (itemDtos == null)
            return;
        dayStatusViewLayout.removeAllViews();

        // One WRAP_CONTENT params instance is shared by every child except the first.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < itemDtos.size(); i++) {
            ChallengeDayStatusView view = new ChallengeDayStatusView(context);
            // isLast is true only at the final index. For example, with 7 items it is true at i =
            // 6, which hides that day's connector line.
            boolean isLast = false;
            if (i == itemDtos.size() - 1) {
                isLast = true;
            }
            // Every branch of this status and currentDay check makes the same setData call, so
            // each day's look depends only on its item and isLast.
            if (status == TYPE_CHALLENGE_STATUS_PROGRESS) {
                if (currentDay == (i + 1)) {
                    if (itemDtos.get(i).getStatus() == TYPE_DAY_STATUS_COMPLETE) {
                        view.setData(itemDtos.get(i), isLast);
                    } else {
                        view.setData(itemDtos.get(i), isLast);
                    }
                } else {

                    view.setData(itemDtos.get(i), isLast);
                }
            } else {
                view.setData(itemDtos.get(i), isLast);
            }

            // The first child is added without explicit params, so the container supplies its
            // default params. Later children get the shared WRAP_CONTENT params.
            if (i == 0) {
                dayStatusViewLayout.addView(view);
            } else {
                dayStatusViewLayout.addView(view, layoutParams);
            }

        }
    }
}
