/*
 * Renders one body-measurement card in an Epoxy list from a user, an activity and a measurement
 * DTO, all set through the builder. bind styles the seven value texts with a font from assets. It
 * tags each measurement layout with an index from 0 to 6 and gives them one shared listener that
 * opens the trend screen at that index. It also wires a how-to-measure dialog whose image depends
 * on the user's gender, and a record area that opens the record screen. Finally it has the holder
 * write the DTO's values into the texts.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.models;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.mine.bodyfile.BodyDegreeRecordActivity;
import com.callelia.fitness.qingplus.mine.bodyfile.BodydegreeTrendActivity;
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyDegreeDto;
import com.callelia.fitness.qingplus.widget.dialog.QJBaseDialog;

public abstract class BodyFileBodydegreeModel extends EpoxyModelWithHolder<BodyFileBodydegreeModel.BodyFileBodydegreeHolder>{

    /**
     * All three must be set before bind. context and user are dereferenced directly, while a null
     * DTO is swapped for a new default one when displayed.
     */
    UserModel user;
    Activity context;
    BodyDegreeDto bodyDegreeDto;

    /**
     * Shared by all seven measurement layouts. The index comes from the view's tag rather than
     * from which view was clicked, so tapping the waist layout (tag 3) opens the trend screen at
     * index 3.
     */
    private View.OnClickListener onResultOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The cast unboxes the tag, so this listener belongs only on views that were given an
            // Integer tag in bind.
            int currentIndex = (int)v.getTag();
            BodydegreeTrendActivity.launchActivity(context, bodyDegreeDto, currentIndex);
        }
    };

    @Override
    public void bind(BodyFileBodydegreeHolder holder) {
        super.bind(holder);

        // The font is loaded from assets again on every bind.
        final Typeface fontFace = Typeface.createFromAsset(context.getAssets(), "fonts/Fitness.ttf");
        holder.bodydegree_height_data_tv.setTypeface(fontFace);
        holder.bodydegree_arm_data_value_tv.setTypeface(fontFace);
        holder.bodydegree_chest_data_value_tv.setTypeface(fontFace);
        holder.bodydegree_waist_data_value_tv.setTypeface(fontFace);
        holder.bodydegree_hip_data_value_tv.setTypeface(fontFace);
        holder.bodydegree_calf_data_value_tv.setTypeface(fontFace);
        holder.bodydegree_thigh_data_value_tv.setTypeface(fontFace);

        // Tag order sets the index passed to the trend screen: 0 height, 1 arm, 2 chest, 3 waist,
        // 4 hip, 5 calf, 6 thigh.
        holder.bodydegree_height_data_layout.setTag(0);
        holder.bodydegree_height_data_layout.setOnClickListener(onResultOnClick);
        holder.bodydegree_arm_data_layout.setTag(1);
        holder.bodydegree_arm_data_layout.setOnClickListener(onResultOnClick);
        holder.bodydegree_chest_data_layout.setTag(2);
        holder.bodydegree_chest_data_layout.setOnClickListener(onResultOnClick);
        holder.bodydegree_waist_data_layout.setTag(3);
        holder.bodydegree_waist_data_layout.setOnClickListener(onResultOnClick);
        holder.bodydegree_hip_data_layout.setTag(4);
        holder.bodydegree_hip_data_layout.setOnClickListener(onResultOnClick);
        holder.bodydegree_calf_data_layout.setTag(5);
        holder.bodydegree_calf_data_layout.setOnClickListener(onResultOnClick);
        holder.bodydegree_thigh_data_layout.setTag(6);
        holder.bodydegree_thigh_data_layout.setOnClickListener(onResultOnClick);

        // The dialog is built anew on each tap.
        holder.bodydegree_how_measure_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater lif=LayoutInflater.from(context);
                final View view=lif.inflate(R.layout.dialog_fatscale_bodytype,null);
                ImageView iv_img = (ImageView) view.findViewById(R.id.fatscale_bodytype_tip_iv);
                // Compares the gender with a fixed string: a match shows the man image and any
                // other value the women image. A null gender would throw here.
                if(user.getGender().equals("男")){
                    iv_img.setBackground(context.getResources().getDrawable(R.mipmap.me_degree_img_man));
                }else {
                    iv_img.setBackground(context.getResources().getDrawable(R.mipmap.me_degree_img_women));
                }
                TextView tv_view = (TextView) view.findViewById(R.id.fatscale_bodytype_tip_tv);
                tv_view.setText("如何测量身体围度");
                final QJBaseDialog qjBaseDialog=new QJBaseDialog(context);
                qjBaseDialog.setContentLayout(view);
                // Both button texts are set empty and false is passed to isHideCloseBtn; the close
                // listener below is what dismisses the dialog.
                qjBaseDialog.setCancleMsg("");
                qjBaseDialog.setConfirmMsg("");
                qjBaseDialog.isHideCloseBtn(false);
                qjBaseDialog.setOnCloseListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        qjBaseDialog.dismiss();
                    }
                });
                qjBaseDialog.show();
            }
        });

        holder.bodydegree_record_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always opens the record screen at index 0, unlike the per-measurement taps.
                BodyDegreeRecordActivity.launchActivity(context, bodyDegreeDto, 0);
            }
        });

        // Runs after the listeners are set, and writes the current DTO values into the texts.
        holder.bindData(bodyDegreeDto, context);
    }

    static class BodyFileBodydegreeHolder extends BaseEpoxyHolder {
        TextView bodydegree_how_measure_tv;

        LinearLayout bodydegree_height_data_layout;
        TextView bodydegree_height_data_tv;

        LinearLayout bodydegree_arm_data_layout;
        TextView bodydegree_arm_data_value_tv;
        LinearLayout bodydegree_chest_data_layout;
        TextView bodydegree_chest_data_value_tv;
        LinearLayout bodydegree_waist_data_layout;
        TextView bodydegree_waist_data_value_tv;
        LinearLayout bodydegree_hip_data_layout;
        TextView bodydegree_hip_data_value_tv;
        LinearLayout bodydegree_calf_data_layout;
        TextView bodydegree_calf_data_value_tv;
        LinearLayout bodydegree_thigh_data_layout;
        TextView bodydegree_thigh_data_value_tv;
        RelativeLayout bodydegree_record_layout;


        /**
         * Each value becomes text by string concatenation. A null DTO is replaced with a new
         * default one, so every text is still filled.
         */
        private void bindData(BodyDegreeDto bodyDegreeDto, Context context){
            if(bodyDegreeDto==null){
                bodyDegreeDto = new BodyDegreeDto();
            }

            bodydegree_height_data_tv.setText(bodyDegreeDto.getHeight()+"");
            bodydegree_arm_data_value_tv.setText(bodyDegreeDto.getArm()+"");
            bodydegree_chest_data_value_tv.setText(bodyDegreeDto.getChest()+"");
            bodydegree_waist_data_value_tv.setText(bodyDegreeDto.getWaist()+"");
            bodydegree_hip_data_value_tv.setText(bodyDegreeDto.getHipline()+"");
            bodydegree_calf_data_value_tv.setText(bodyDegreeDto.getCrus()+"");
            bodydegree_thigh_data_value_tv.setText(bodyDegreeDto.getThigh()+"");
        }
    }
}
