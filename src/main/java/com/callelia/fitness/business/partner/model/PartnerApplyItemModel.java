/*
 * Describes one row of a partner application list for Epoxy. Its attributes, set through the
 * builder, hold an InvitationVO, a Context, four button flags and four click listeners. bind
 * copies the listeners onto the holder's views, shows or hides the accept, ignore and send
 * actions, and styles the send action as enabled or disabled. It then fills the text and avatar
 * through the holder's bindData.
 */
package com.callelia.fitness.business.partner.model;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.partner.vo.InvitationVO;

public abstract class PartnerApplyItemModel extends EpoxyModelWithHolder<PartnerApplyItemModel.PartnerApplyTipHolder> {

    @EpoxyAttribute
    InvitationVO item;

    @EpoxyAttribute
    Context context;

    @EpoxyAttribute
    boolean showAcceptButton;

    @EpoxyAttribute
    boolean showIgnoreButton;

    @EpoxyAttribute
    boolean showSendButton;

    @EpoxyAttribute
    boolean disableSendButton;

    /**
     * The listeners are left out of the model hash, so a change to a listener alone does not mark
     * the row as changed when Epoxy diffs.
     */
    @EpoxyAttribute(hash = false)
    View.OnClickListener onAcceptApplyClickListener;

    @EpoxyAttribute(hash = false)
    View.OnClickListener onIgnoreApplyClickListener;

    @EpoxyAttribute(hash = false)
    View.OnClickListener onSendApplyClickListener;

    @EpoxyAttribute(hash = false)
    View.OnClickListener onAvatarClickListener;

    @Override
    public void bind(PartnerApplyTipHolder holder) {
        super.bind(holder);

        // Listeners are set on every bind, null ones included, so a recycled view does not keep a
        // previous row's click handler.
        holder.model_partner_apply_avatar.setOnClickListener(onAvatarClickListener);
        holder.model_partner_apply_accept.setOnClickListener(onAcceptApplyClickListener);
        holder.model_partner_apply_ignore.setOnClickListener(onIgnoreApplyClickListener);
        holder.model_partner_apply_send.setOnClickListener(onSendApplyClickListener);

        if (showAcceptButton) {
            holder.model_partner_apply_accept.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so hidden actions take no space in the row.
            holder.model_partner_apply_accept.setVisibility(View.GONE);
        }

        if (showIgnoreButton) {
            holder.model_partner_apply_ignore.setVisibility(View.VISIBLE);
        } else {
            holder.model_partner_apply_ignore.setVisibility(View.GONE);
        }

        if (showSendButton) {
            holder.model_partner_apply_send.setVisibility(View.VISIBLE);
        } else {
            holder.model_partner_apply_send.setVisibility(View.GONE);
        }

        // Only the background and text color change here; the send listener and visibility come
        // from the steps above. context must be non-null, since both branches read its resources.
        if (disableSendButton) {
            holder.model_partner_apply_send.setBackground(context.getResources().getDrawable(R.drawable.button_gray_border_selector));
            holder.model_partner_apply_send.setTextColor(context.getResources().getColor(R.color.text_prompt));
        } else {
            holder.model_partner_apply_send.setBackground(context.getResources().getDrawable(R.drawable.button_red_border_selector));
            holder.model_partner_apply_send.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }

        // Runs last, after the button state is set, and item must be non-null.
        holder.bindData(item);
    }

    static class PartnerApplyTipHolder extends BaseEpoxyHolder {

        @BindView(R.id.model_partner_apply_avatar)
        ImageView model_partner_apply_avatar;

        @BindView(R.id.model_partner_apply_username)
        TextView model_partner_apply_username;

        @BindView(R.id.model_partner_apply_city)
        TextView model_partner_apply_city;

        @BindView(R.id.model_partner_apply_age)
        TextView model_partner_apply_age;

        @BindView(R.id.model_partner_apply_accept)
        TextView model_partner_apply_accept;

        @BindView(R.id.model_partner_apply_ignore)
        TextView model_partner_apply_ignore;

        @BindView(R.id.model_partner_apply_send)
        TextView model_partner_apply_send;

        @BindView(R.id.model_partner_apply_currentweight)
        TextView model_partner_apply_currentweight;

        @BindView(R.id.model_partner_apply_currenttype)
        TextView model_partner_apply_currenttype;

        @BindView(R.id.model_partner_apply_targetweight)
        TextView model_partner_apply_targetweight;


        /**
         * Fills the avatar, name, sex icon, city, age and the three weight and type lines from one
         * InvitationVO. getSex() must be non-null because equals is called on it. Any value other
         * than the literal compared gets the girl icon.
         */
        void bindData(InvitationVO invitation) {

            StImageUtils.loadRoundUserAvatar(getContext(), invitation.getSex(), invitation.getPicurl(), model_partner_apply_avatar);
            model_partner_apply_username.setText(invitation.getName());

            int resId = invitation.getSex().equals("男") ? R.mipmap.me_ic_boy : R.mipmap.me_ic_girl;
            // Sets only the left compound drawable; passing 0 for the other three clears any
            // drawable a previous binding left there.
            model_partner_apply_username.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);

            model_partner_apply_city.setText(invitation.getCity());

            model_partner_apply_age.setText(invitation.getAge() + "岁");

            model_partner_apply_currentweight.setText("当前体重：" + invitation.getCurrentweight() + "kg");
            model_partner_apply_currenttype.setText("当前体型：" + invitation.getSize());
            model_partner_apply_targetweight.setText("目标体重：" + invitation.getTargetweight() + "kg");
        }
    }
}
