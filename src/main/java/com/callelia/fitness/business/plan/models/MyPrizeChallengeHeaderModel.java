/*
 * Epoxy row for the prize challenge header that shows a red package count, a cash pledge, a total
 * money line and an award winner with an avatar. Each value comes from an attribute set through
 * MyPrizeChallengeHeaderModelBuilder. bind writes these values into the holder's views and
 * attaches three click listeners: one to the red package area, one to the avatar area and one to
 * the total cash text. The matching ViewBinding class fills the holder's view fields before bind
 * uses them.
 */
package com.callelia.fitness.business.plan.models;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;

import butterknife.BindView;

@EpoxyModelClass
public abstract class MyPrizeChallengeHeaderModel extends EpoxyModelWithHolder<MyPrizeChallengeHeaderModel.MyPrizeChallengeHeaderHolder> {

    /**
     * Every bind uses it for the font asset and the avatar loader, so it must be set before the
     * row is bound.
     */
    @EpoxyAttribute
    Context context;


    @EpoxyAttribute
    String redpackage;
    @EpoxyAttribute
    String cashPledge;

    // HTML markup
    @EpoxyAttribute
    String totalMoney;

    // HTML markup
    @EpoxyAttribute
    String awardUser;
    @EpoxyAttribute
    String awardUserPic;


    @EpoxyAttribute
    View.OnClickListener onUserMoneyClickListener;
    @EpoxyAttribute
    View.OnClickListener onUserAvatarClickListener;
    @EpoxyAttribute
    View.OnClickListener onUserAwardsClickListener;

    @Override
    public void bind(MyPrizeChallengeHeaderHolder holder)
    {
        super.bind(holder);
        // The typeface is created from the assets on every bind and applied only to the red
        // package number.
        Typeface typeFace =Typeface.createFromAsset(context.getAssets(),"fonts/Fitness.ttf");
        holder.challenge_my_redpackage_num_text.setTypeface(typeFace);
        holder.challenge_my_redpackage_num_text.setText(redpackage);

        holder.challenge_my_cash_pledge_text.setText(cashPledge);
        // Both of these values are parsed as HTML, so tags in them format the text instead of
        // appearing as characters.
        holder.challenge_total_cash_text.setText(Html.fromHtml(totalMoney));
        holder.challenge_awards_content_text.setText(Html.fromHtml(awardUser));
        StImageUtils.loadRoundUserAvatar(context, "", awardUserPic, holder.challenge_awards_user_image);

        // Passing a null listener here removes any click handler that a recycled view kept from an
        // earlier bind.
        holder.challenge_my_redpackage_layout.setOnClickListener(onUserMoneyClickListener);
        holder.challenge_avatar_user_layout.setOnClickListener(onUserAvatarClickListener);
        holder.challenge_total_cash_text.setOnClickListener(onUserAwardsClickListener);

    }
    static class MyPrizeChallengeHeaderHolder extends BaseEpoxyHolder {

        @BindView(R.id.challenge_my_redpackage_layout)
        LinearLayout challenge_my_redpackage_layout;
        @BindView(R.id.challenge_my_redpackage_num_text)
        TextView challenge_my_redpackage_num_text;
        @BindView(R.id.challenge_my_cash_pledge_text)
        TextView challenge_my_cash_pledge_text;
        @BindView(R.id.challenge_total_cash_text)
        TextView challenge_total_cash_text;


        @BindView(R.id.challenge_awards_user_image)
        ImageView challenge_awards_user_image;
        @BindView(R.id.challenge_awards_content_text)
        TextView challenge_awards_content_text;

        @BindView(R.id.challenge_avatar_user_layout)
        RelativeLayout challenge_avatar_user_layout;

    }
}
