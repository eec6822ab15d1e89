/*
 * Epoxy model that fills one row for a challenge in progress from beingChallengeDTO, with a holder
 * that looks its four views up once and a bind that sets image, name, progress line and check
 * button state each time, forwarding check-button and whole-row taps to listeners supplied from
 * outside.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang.model;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.vipserve.yuekang.dto.YKBeingChallengeDTO;

/**
 * A YueKang challenge the user is in: its picture and name, the day, the clock-ins done and still
 * missing; "clock in" (until today's clock-in, which sets isClock to 0) and the row's detail taps go to
 * the listeners.
 */
public abstract class YKChallengeItemOpenedModel extends EpoxyModelWithHolder<YKChallengeItemOpenedModel.ModelHolder> {

    /**
     * DoNotHash keeps context and both listeners out of equals and hashCode beyond their null
     * state, so passing new listener objects on each build does not force a rebind;
     * beingChallengeDTO is the only attribute hashed by value.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    Context context;
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener onDetailClickListener;
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener onChechClickListener;
    @EpoxyAttribute
    YKBeingChallengeDTO beingChallengeDTO;

    @Override
    public void bind(ModelHolder holder) {
        // beingChallengeDTO must be non-null here; every line below dereferences it.
        super.bind(holder);
        StImageUtils.loadCommonImage(context, beingChallengeDTO.getPicUrl(), 0, holder.pic);
        holder.name.setText(beingChallengeDTO.getProjectName());
        // Example: day 3, 2 clock-ins and 5 missing gives 第3天  已打卡2次  还差5次.
        holder.progress.setText("第" + beingChallengeDTO.getDayNo() + "天  已打卡" + beingChallengeDTO.getClocks()
                + "次  还差" + beingChallengeDTO.getLackClocks() + "次");
        holder.check.setText(beingChallengeDTO.getIsClock() == 0 ? "已打卡" : "打卡");
        // isClock 0 disables the button as well as relabelling it, so the check listener cannot
        // fire; any other value enables it.
        holder.check.setEnabled(beingChallengeDTO.getIsClock() != 0);
        holder.check.setOnClickListener(onChechClickListener);
        holder.itemView.setOnClickListener(onDetailClickListener);
    }

    static class ModelHolder extends BaseEpoxyHolder {
        ImageView pic;
        TextView name;
        TextView progress;
        TextView check;

        @Override
        protected void bindView(View itemView) {
            super.bindView(itemView);
            pic = (ImageView) itemView.findViewById(R.id.yk_challenge_item_opened_pic_iv);
            name = (TextView) itemView.findViewById(R.id.yk_challenge_item_opened_name_tv);
            progress = (TextView) itemView.findViewById(R.id.yk_challenge_item_opened_progress_tv);
            check = (TextView) itemView.findViewById(R.id.yk_challenge_item_opened_check_btn);
        }
    }
}
