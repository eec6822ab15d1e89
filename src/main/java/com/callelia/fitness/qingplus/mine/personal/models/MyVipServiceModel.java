package com.callelia.fitness.qingplus.mine.personal.models;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.qmall.ui.my.camp.MyCampListActivity;
import com.callelia.fitness.business.secretary.MySecretaryActivity;
import com.callelia.fitness.qingplus.mine.personal.MyElectronicRecipeActivity;
import com.callelia.fitness.qingplus.mine.personal.vo.MyVipServiceDto;

import q.rorbin.badgeview.QBadgeView;

/**
 * One VIP service row shows an icon, a name and an unread-count badge. A click opens a screen
 * chosen by the DTO's jump type.
 */
public abstract class MyVipServiceModel extends EpoxyModelWithHolder<MyVipServiceModel.MyVipServiceHolder> {

    Activity context;


    MyVipServiceDto myVipServiceDto;


    @Override
    public void bind(MyVipServiceHolder MyVipServiceHolder) {
        super.bind(MyVipServiceHolder);

        // Both context and myVipServiceDto must be set before binding, because each is
        // dereferenced here and below.
        StImageUtils.loadDefault(context,myVipServiceDto.getIcon(),MyVipServiceHolder.my_vipservice_iv);

        MyVipServiceHolder.my_vipservice_tv.setText(myVipServiceDto.getSerName());

        // Unread message count shown as a centered badge on the "more" area
        new QBadgeView(context).bindTarget(MyVipServiceHolder.my_vipservice_more_layout)
                .setBadgeGravity(Gravity.CENTER)
                .setGravityOffset(0, true)
                .setBadgePadding(5, true)
                .setBadgeBackgroundColor(context.getResources().getColor(R.color.colorPrimary))
                .setBadgeNumber(myVipServiceDto.getUnReadMsg());

        // Jump type 1 opens the camp list, 2 the secretary screen and 3 the electronic recipe
        // list. Any other value makes the click do nothing.
        MyVipServiceHolder.my_vipservice_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myVipServiceDto.getJumpType() == 1) {
                    MyCampListActivity.launchActivity(context);
                }else if (myVipServiceDto.getJumpType() == 2) {
                    MySecretaryActivity.launchActivity(context,false);
                }else if (myVipServiceDto.getJumpType() == 3) {
                    MyElectronicRecipeActivity.launchActivity(context);
                }
            }
        });

    }


    /**
     * These fields are filled from the layout by the binding class and stay null until then.
     */
    static class MyVipServiceHolder extends BaseEpoxyHolder {

        RelativeLayout my_vipservice_layout;

        ImageView my_vipservice_iv;

        TextView my_vipservice_tv;

        RelativeLayout my_vipservice_more_layout;

        ImageView my_vipservice_more_iv;


    }

}
