/*
 * Renders one list row with a name and an optional remark, and handles taps on it. A subclass with
 * setters fills the fields, bind copies them onto a TagHolder, and unbind drops the click
 * listener. Views are reused, so the holder records the layout's own background, remark colors and
 * remark drawables on its first bind. Later binds restore those whenever this model does not
 * override them. When no click listener is supplied, a tap is routed by type to another screen.
 */
package com.callelia.fitness.qingplus.common.models;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.router.QJRouter;
import com.callelia.fitness.R;
import com.callelia.fitness.business.recommend.AllTopicsActivity;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.StringUtils;

public class TagModel extends EpoxyModelWithHolder<TagModel.TagHolder> implements View.OnClickListener{

    String name;

    String remark;

    int type;

    int backgroundColor;

    /**
     * These defaults are read from the application's resources each time a model is created.
     */
    int textColor = Utils.getApp().getResources().getColor(R.color.text_primary);

    /**
     * Passed to TextView.setTextSize, which reads it as scaled pixels. viewHeight, by contrast, is
     * already in pixels: 50dp converted.
     */
    int textSize = 15;
    int viewHeight = SizeUtils.dp2px(50);
    View.OnClickListener clickListener;
    boolean isHotTopic;
    Drawable remarkDrawable = Utils.getApp().getResources().getDrawable(R.mipmap.common_ic_seemore);
    int remarkTextColor = Utils.getApp().getResources().getColor(R.color.eight_color);

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_tag;
    }

    @Override
    protected TagHolder createNewHolder() {
        return new TagHolder();
    }

    @Override
    public void bind(TagHolder holder) {
        // A null cache marks a holder that has not been bound yet, so the layout's values are
        // captured before any model changes them.
        if(holder.defaultRemarkDrawables == null){
            holder.defaultBackground = holder.itemView.getBackground();
            holder.defaultRemarkColors = holder.textRemark.getTextColors();
            holder.defaultRemarkDrawables = holder.textRemark.getCompoundDrawables();
        }
        // Zero means "use the layout's background", so a fully transparent color cannot be
        // applied through this field.
        if(backgroundColor != 0){
            holder.itemView.setBackground(new ColorDrawable(backgroundColor));
        }else {
            holder.itemView.setBackground(holder.defaultBackground);
        }
        holder.textName.setTextColor(textColor);
        holder.textName.setTextSize(textSize);
        holder.itemView.getLayoutParams().height = viewHeight;
        holder.textName.setText(name);
        // A null or empty remark hides the remark and removes the row's click handling, whatever
        // type or listener is set.
        if(StringUtils.isEmpty(remark)) {
            holder.textRemark.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(null);
        }else {

            // Type 14 shows a fixed label instead of the remark text, but still needs a non-empty
            // remark to appear.
            if(type == 14){
                holder.textRemark.setText("+添加方案");
            }else {
                holder.textRemark.setText(remark);
            }

            holder.textRemark.setVisibility(View.VISIBLE);
            // A supplied listener replaces the type-based routing in onClick.
            if(clickListener != null){
                holder.itemView.setOnClickListener(clickListener);
            }else {
                holder.itemView.setOnClickListener(this);
            }
            // Remark color and the trailing drawable are set only for hot topics. Otherwise the
            // layout's defaults are restored.
            if(isHotTopic){
                holder.textRemark.setTextColor(remarkTextColor);
                holder.textRemark.setCompoundDrawablesWithIntrinsicBounds(null,null,remarkDrawable,null);
            }else {
                // setCompoundDrawables uses the drawables' current bounds, so the captured layout
                // drawables come back at their original size.
                Drawable[] d = holder.defaultRemarkDrawables;
                holder.textRemark.setTextColor(holder.defaultRemarkColors);
                holder.textRemark.setCompoundDrawables(d[0], d[1], d[2], d[3]);
            }
        }
    }

    @Override
    public void unbind(TagHolder holder) {
        // Clearing the listener stops a recycled view from calling into this model.
        holder.itemView.setOnClickListener(null);
        super.unbind(holder);
    }

    @Override
    public void onClick(View v) {
        // Types 4 and 14 open the same route, and type 4 also logs an event. Type 6 opens the
        // topics list. Any other type ignores the tap.
        switch (type){
            case 4:
                CustomEventUtil.onEvent(v.getContext(),"变瘦_查看全部方案6_0");
                QJRouter.launch("/plan/CourseMarketActivity");
                break;
            case 6:
                AllTopicsActivity.launchActivity(v.getContext());
                break;
            case 14:
                QJRouter.launch("/plan/CourseMarketActivity");
                break;
            default:
                break;
        }
    }

    static class TagHolder extends BaseEpoxyHolder{
        TextView textName;
        TextView textRemark;
        Drawable defaultBackground;
        ColorStateList defaultRemarkColors;
        Drawable[] defaultRemarkDrawables;
    }
}
