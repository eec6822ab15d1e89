/*
 * Shows one system chat message in the plan-choosing list. bind sets a fixed sender icon, the text
 * from item, and one inflated text view for each entry in schemes under the content container.
 * Because holders are reused, bind first undoes what an earlier bind left behind: it removes the
 * scheme views added before, and when extraMarginTop is false it restores the container's saved
 * layout params.
 */
package com.callelia.fitness.business.thin.models;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.thin.dto.siriplanchoose.ShowDataSiriDto;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class PlanChooseSysMsgModel extends EpoxyModelWithHolder<PlanChooseSysMsgModel.MessageHolder> {

    @EpoxyAttribute
    ShowDataSiriDto item;

    @EpoxyAttribute
    boolean extraMarginTop;

    @EpoxyAttribute
    List<String> schemes;

    @Override
    public void bind(MessageHolder holder) {
        // With no item nothing is set, so a reused holder keeps whatever an earlier bind showed.
        if(item == null) return;
        holder.senderIcon.setImageResource(R.mipmap.siri_ic_head);

        if(extraMarginTop){
            LogUtils.d("planchoose","已为第一条信息设置额外marginTop");
            RelativeLayout senderIconContainer = (RelativeLayout) holder.senderIcon.getParent();
            // The container's original params are saved only on the first margin bind, so later
            // binds without the flag can put them back.
            if(holder.defaultContainerParams == null) holder.defaultContainerParams = senderIconContainer.getLayoutParams();
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The top margin is 14 dp and the right margin 50 dp, converted to pixels for the
            // screen density.
            layoutParams.setMargins(0,SizeUtils.dp2px(14),SizeUtils.dp2px(50),0);
            senderIconContainer.setLayoutParams(layoutParams);
        } else if(holder.defaultContainerParams != null){
            ((View) holder.senderIcon.getParent()).setLayoutParams(holder.defaultContainerParams);
        }
        holder.messageContent.setText(item.getContent());
        // This removes the views an earlier bind added to this reused holder. Without it, the
        // options would pile up with every bind.
        for(View v : holder.schemeViews){
            holder.ll_content_container.removeView(v);
        }
        holder.schemeViews.clear();
        if(!Utils.isListEmpty(schemes)){
            // one text view per scheme option
            for(int i=0;i<schemes.size();i++){
                // The view is inflated without attaching so that it is added once, explicitly, and
                // recorded in schemeViews for the next bind to remove.
                TextView tv = (TextView) LayoutInflater.from(holder.getContext()).inflate(R.layout.textview_siri_scheme_v62,holder.ll_content_container,false);
                holder.ll_content_container.addView(tv);
                holder.schemeViews.add(tv);
                tv.setText(schemes.get(i));
            }
        }
    }

    @Override
    protected MessageHolder createNewHolder() {
        return new MessageHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_plan_choose_sys_msg;
    }

    static class MessageHolder extends BaseEpoxyHolder{

        @BindView(R.id.chat_sender_icon)
        ImageView senderIcon;
        @BindView(R.id.chat_sender_content)
        TextView  messageContent;

        @BindView(R.id.siri_chat_sender_content_layout)
        LinearLayout ll_content_container;

        /**
         * This stays null until the first bind with extraMarginTop set.
         */
        ViewGroup.LayoutParams defaultContainerParams;
        /**
         * This lists the scheme text views that the last bind added to the content container.
         */
        final List<View> schemeViews = new ArrayList<>();
    }
}
