/*
 * Renders a system-side chat bubble in an Epoxy list: a fixed sender icon, the content text of
 * `item`, and one inflated TextView per string in `schemes`, appended to a LinearLayout. The views
 * come from the nested holder, whose fields are bound through BindView annotations on the layout
 * returned by `getDefaultLayout`. Holders are recycled, so `bind` first strips the scheme views a
 * previous bind added and then adds the current ones. When `item` is null, `bind` does nothing at
 * all.
 */
package com.callelia.fitness.qingplus.thin.models;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.SizeUtils;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.thin.dto.siriplanchoose.ShowDataSiriDto;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.Utils;

import java.util.List;

public class PlanChooseSysMsgModel extends EpoxyModelWithHolder<PlanChooseSysMsgModel.MessageHolder> {

    /**
     * Source of the message text; when null, the recycled holder keeps whatever an earlier bind
     * put in it.
     */
    @EpoxyAttribute
    ShowDataSiriDto item;

    /**
     * Each string becomes one TextView, in list order; a null or empty list adds none.
     */
    @EpoxyAttribute
    List<String> schemes;

    /**
     * When true, the icon's parent RelativeLayout gets new params with a 14dp top margin and a
     * 50dp right margin.
     */
    @EpoxyAttribute
    boolean extraMarginTop;


    @Override
    public void bind(MessageHolder holder) {
        if (item != null) {
            holder.senderIcon.setImageResource(R.mipmap.siri_ic_head);
            if (extraMarginTop){
                LogUtil.d("planchoose","已为第一条信息设置额外marginTop");
                // The cast requires the icon's direct parent in the layout to be a RelativeLayout;
                // any other parent throws ClassCastException.
                RelativeLayout rl = (RelativeLayout) holder.senderIcon.getParent();
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0,SizeUtils.dp2px(14),SizeUtils.dp2px(50),0);
                rl.setLayoutParams(params);
            }
            holder.messageContent.setText(item.getContent());

            // Walks from the last child down, so removeViewAt does not shift the children still to
            // be checked. Only children tagged under the scheme layout id are removed, which keeps
            // static children from the layout. For example, with children [text, schemeA,
            // schemeB], i=2 removes B, i=1 removes A and i=0 keeps the text.
            for (int i = holder.ll_content_container.getChildCount() - 1; i >= 0; i--) {
                if (holder.ll_content_container.getChildAt(i).getTag(R.layout.textview_siri_scheme_v62) != null) {
                    holder.ll_content_container.removeViewAt(i);
                }
            }
            if (!Utils.isListEmpty(schemes)){
                TextView textView;
                for (int i = 0; i < schemes.size(); i++) {
                    // The container is passed so layout params are resolved against it, but
                    // attachToRoot is false because addView attaches the view below.
                    textView = (TextView) LayoutInflater.from(holder.getContext()).inflate(R.layout.textview_siri_scheme_v62,holder.ll_content_container,false);
                    // This tag is the marker that the removal loop above looks for on the next
                    // bind.
                    textView.setTag(R.layout.textview_siri_scheme_v62, Boolean.TRUE);
                    holder.ll_content_container.addView(textView);
                    textView.setText(schemes.get(i));
                }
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

    static class MessageHolder extends BaseEpoxyHolder {

        @BindView(R.id.chat_sender_icon)
        ImageView senderIcon;

        @BindView(R.id.chat_sender_content)
        TextView messageContent;

        @BindView(R.id.siri_chat_sender_content_layout)
        LinearLayout ll_content_container;

    }
}
