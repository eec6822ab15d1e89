/*
 * Shows the header of a prize detail list from a PlanPrizeDetailDto: total amount, user title,
 * explanation text, avatar, a quota hint that can open a tips dialog, and an optional toggle for
 * showing more winners. The model holds the item and the showMoreView flag and passes both to its
 * ViewHolder on every bind. The holder then sets the texts and replaces the click listeners. The
 * winner toggle keeps its expanded state in the holder and posts each change on an RxBus tag, so
 * code subscribed to that tag can react to expand and collapse.
 */
package com.callelia.fitness.business.plan.models;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.business.plan.dto.LotteryDialogDto;
import com.callelia.fitness.business.plan.dto.PlanPrizeDetailDto;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

public class PirzeDetailHeaderModel extends EpoxyModelWithHolder<PirzeDetailHeaderModel.ViewHolder> {

    /**
     * Must be non-null when bound, because bindData reads it without a null check.
     */
    @EpoxyAttribute
    PlanPrizeDetailDto item;

    /**
     * Controls only whether the show-more toggle is visible; it does not set that toggle's
     * expanded state.
     */
    @EpoxyAttribute
    boolean showMoreView;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_prize_detail_header;
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        holder.bindData(item,showMoreView);
    }

    static class ViewHolder extends BaseEpoxyHolder {

        @BindView(R.id.text_amount)
        TextView textAmount;
        @BindView(R.id.img_avatar)
        ImageView imgAvatar;
        @BindView(R.id.text_user_title)
        TextView textUserTitle;
        @BindView(R.id.text_explain)
        TextView textExplain;
        @BindView(R.id.text_prize_quota_hint)
        TextView textPrizeQuotaHint;
        @BindView(R.id.text_show_more_winner)
        TextView textShowMoreWinner;

        PlanPrizeDetailDto item;
        /**
         * Expanded state of the winner toggle. It belongs to the holder and bindData does not
         * reset it, so it carries over when the holder is rebound.
         */
        boolean isShown;

        @Override
        protected void init() {
            super.init();
            // Loaded once per holder in init rather than on every bind, and applied only to the
            // amount text.
            Typeface fontface = Typeface.createFromAsset(getContext().getAssets(), "fonts/pakt_extra_bold.ttf");
            textAmount.setTypeface(fontface);
        }

        public void bindData(PlanPrizeDetailDto item,boolean showMoreView) {
            this.item = item;

            textShowMoreWinner.setVisibility(showMoreView ? View.VISIBLE : View.GONE);

            textUserTitle.setText(item.getUserTitle());
            textAmount.setText(item.getTotalMoney());
            textExplain.setText(item.getExplain());

            LotteryDialogDto lotteryDialogDto = item.getLotteryDialog();
            // Both branches set the listener on every bind, so a recycled view never keeps the
            // previous item's dialog action.
            if (lotteryDialogDto != null) {
                textPrizeQuotaHint.setOnClickListener(v -> {
                    CustomEventUtil.onEvent(v.getContext(), "奖金挑战页_额度说明_6_1");
                    CommonTipsDialog commonTipsDialog = AlertDialogUtil.getCommonTipsDialog(getContext(), lotteryDialogDto.getTitle(), lotteryDialogDto.getContent(), lotteryDialogDto.getBtnName(), "");
                    // One listener serves both the close control and the positive button, and both
                    // simply dismiss the dialog.
                    View.OnClickListener clickListener = view -> {
                        commonTipsDialog.dismiss();
                    };
                    commonTipsDialog.setOnCloseListener(clickListener);
                    commonTipsDialog.setOnPositiveListener(clickListener);
                    commonTipsDialog.setTipsContentGravity(Gravity.LEFT);
                    commonTipsDialog.show();
                });
            } else {
                textPrizeQuotaHint.setOnClickListener(null);
            }

            GlideUtil.loadRoundUserAvatar(getContext(), "", item.getUserPic(), imgAvatar);

            textShowMoreWinner.setOnClickListener(v -> {
                CustomEventUtil.onEvent(v.getContext(), "奖金挑战页_获奖名单_6_1");
                // Flips the state first. For example, from false a click sets true, shows the up
                // arrow, and posts true.
                isShown = !isShown;
                if (isShown) {
                    textShowMoreWinner.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.winnerboard_ic_arrow_up, 0);
                } else {
                    textShowMoreWinner.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.winnerboard_ic_arrow_down, 0);
                }
                // Posts the new state under the show_more_winner tag for subscribers outside this
                // holder.
                RxBus.getDefault().post(isShown, "show_more_winner");
            });

            imgAvatar.setOnClickListener(v -> {
                // Opens the profile screen only for a non-empty user id; otherwise the tap does
                // nothing.
                if (!StringUtils.isEmpty(item.getUserId())) {
                    PersonalInfoActivity.launchActivity(getContext(), item.getUserId());
                }
            });
        }
    }
}
